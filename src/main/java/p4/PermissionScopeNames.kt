package p4

/** PermissionX's scope for sending the user to the app settings (R8 `v_2`). */
@Suppress("ClassName")
typealias v_2 = com.permissionx.guolindev.request.ForwardScope
