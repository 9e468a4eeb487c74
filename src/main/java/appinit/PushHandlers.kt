package appinit

import android.content.Context
import app.util4.IntentFactory

/** What happens when a push notification is tapped. */
object PushHandlers {
    /** Opens MainActivity, telling it which push type was tapped ("from"/"type" extras). */
    val main: (Context, String) -> Unit = { context, type ->
        val intent = IntentFactory.newNotificationIntent()
        intent.putExtra("from", type)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }
}
