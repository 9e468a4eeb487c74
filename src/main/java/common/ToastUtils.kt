package common

/** Toasts (toast.ToastUtils; show(text) shows a short one). */
typealias ToastUtils = toast.ToastUtils
