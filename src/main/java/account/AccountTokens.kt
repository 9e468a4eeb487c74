package account

import app.barcode.BarcodeWriter

/** Whether the account session has a token. */
fun hasApiKey(): Boolean = BarcodeWriter.hasApiKey()

/** Whether a session token is stored. */
fun hasStoredToken(): Boolean = BarcodeWriter.hasStoredToken()
