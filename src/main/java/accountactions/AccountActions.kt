package accountactions

/** The action a sign-in with a third-party account runs (LambdaDispatcher kind 22 hands it on). */
class SignInAction

/** The action a link of a third-party account runs (LambdaDispatcher kind 23 hands it on). */
class LinkAction
