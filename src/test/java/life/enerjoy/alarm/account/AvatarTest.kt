package life.enerjoy.alarm.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.session.AccountManager
import app.session.LoginState
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.user.UserProfile
import server.LocalServer
import server.ProfileService
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AvatarTest : ProfileTabTest() {
    /** The account page's avatar, a photo from the album: the crop page opens on it, the clipped photo goes to the server's storage and its address becomes the account's avatar. */
    @Test
    fun aPhotoFromTheAlbumIsClippedAndUploaded() {
        tap("Log in")
        tap("Continue with e-mail")
        type("Ed", "ed@example.com", "secret123")
        tap("Sign up")
        await("login") { AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Keep your routines safe") }
        tap("Settings")
        tapRow("Account")
        // the avatar: the first tap target without text after the page's back icon
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        val icons = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
            n.config.contains(SemanticsActions.OnClick) && nodes(n).none { it.config.contains(SemanticsProperties.Text) }
        }
        icons[1].config[SemanticsActions.OnClick].action!!.invoke()
        show()
        tap("Choose from album")
        // the photo picker answers with a photo
        val photo = java.io.File(activity.cacheDir, "album.png")
        photo.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(activity).peekNextStartedActivityForResult()
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = show()
        assertEquals(crop, R.id.userAvatarCropFragment, AppStart.destination(activity))
        tap(activity.getString(R.string.user_avatar_clip_submit))
        // the clipped photo goes to the server's storage as the form's image part, and the page closes
        await("upload") { LocalServer.received("api/storage", "POST").isNotEmpty() }
        val upload = LocalServer.received("api/storage", "POST").single()
        assertTrue(upload.header("Content-Type").orEmpty().startsWith("multipart/form-data"))
        await("back on the account page") { AppStart.destination(activity) == R.id.account }
        // the server accepts the upload; the stored file's address is kept as the avatar, on the phone and on the server
        await("avatar stored") { UserProfile.avatarUrl.isNotEmpty() }
        assertEquals("avatar.jpg", ProfileService.files.getValue(UserProfile.avatarUrl.substringAfterLast("files/")).name)
        assertEquals(UserProfile.avatarUrl, Users.byToken(AccountManager.getAccessToken())!!.profile["avatar"]!!.asString)
    }
}
