package account

/** The account service a sign-in screen talks to (the compiled login graph passes it to its screens). */
interface AccountService
