package navanim

/**
 * An enter or exit transition of a tab route ([kind] picks which); the route builder
 * (com.bumptech.glide.d_2.w) takes it and keeps the NavHost's default transitions.
 */
class TransitionSpec(val kind: Int)
