package account.login.model

import json.JsonField

/**
 * user is a var and may be reassigned after construction.
 */
data class EmailSignUpResponse(@JsonField("user") var user: SignUpUser)
