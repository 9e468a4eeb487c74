package app.util3

import android.content.Context

/** EmailParams in its compiled default-argument form: [mask] names the defaulted fields (4: content). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EmailParams(mask: Int, emailTo: String, title: String): EmailParams = EmailParams(emailTo, title)

/** Opens the mail app with [params] (EmailSender.sendEmail). */
fun EmailSender.send(context: Context?, params: EmailParams) = sendEmail(context, params)
