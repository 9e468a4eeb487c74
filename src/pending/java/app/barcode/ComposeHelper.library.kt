// Companion members of app/barcode/ComposeHelper.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: Facebook SDK AccessToken/AuthenticationToken helpers,
// Glance layout keys and alignment/dimension mapping, the accompanist/foundation pager state, kotlin.collections
// index checks, navigation's NavController view model lookup, graphics-layer drawing and activity-compose
// BackHandler. Nothing in the start closure calls them.
package app.barcode

        @JvmStatic
        fun isAccessTokenValid(): Boolean {
            val accessToken = AccessTokenManager.getInstance().currentAccessToken
            // Date.after is strict, so a token whose expiry equals the current instant still
            // counts as valid.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        @JvmStatic
        fun appWidgetLayoutKey(layoutId: Int): String {
            // For example, layout id 7 gives "appWidgetLayout-7".
            return "appWidgetLayout-$layoutId"
        }

        @JvmStatic
        @Composable
        fun rememberPagerState(initialPage: Int = 0): PagerState {
            // rememberSaveable with the pager's Saver keeps the current page across configuration
            // changes and saved-state restoration.
            return rememberSaveable(saver = PagerState.Saver) { PagerState(initialPage) }
        }

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            // Passing null clears the current token.
            AccessTokenManager.getInstance().currentAccessToken = accessToken
        }

        @JvmStatic
        fun resolveDimensionType(dimension: L2.e_2): p_2 {
            // From API 31 on, only L2.b maps to EXPAND and every other dimension maps to WRAP.
            // Below 31, each known subtype has its own mapping, and an unknown subtype throws.
            if (Build.VERSION.SDK_INT >= 31) {
                if (dimension !is L2.b) {
                    return p_2.WRAP
                }
            } else {
                if (dimension is L2.a_2) {
                    return p_2.EXACT
                }
                if (dimension is L2.d_2) {
                    return p_2.WRAP
                }
                if (dimension is L2.c_2) {
                    return p_2.FILL
                }
                if (dimension !is L2.b) {
                    throw IllegalStateException("After resolution, no other type should be present")
                }
            }
            return p_2.EXPAND
        }

        @JvmStatic
        fun toVerticalAlignment(align: Int): y_2 {
            // Only 0, 1 and 2 are valid. Any other value throws.
            return when (align) {
                0 -> {
                    y_2.TOP
                }
                1 -> {
                    y_2.CENTER_VERTICALLY
                }
                2 -> {
                    y_2.BOTTOM
                }
                else -> throw IllegalStateException("unknown vertical alignment " + G2.b.b(align))
            }
        }

        @JvmStatic
        fun toHorizontalAlignment(align: Int): q_2 {
            // Only 0, 1 and 2 are valid. Any other value throws.
            return when (align) {
                0 -> {
                    q_2.START
                }
                1 -> {
                    q_2.CENTER_HORIZONTALLY
                }
                2 -> {
                    q_2.END
                }
                else -> throw IllegalStateException("unknown horizontal alignment " + G2.a_2.b(align))
            }
        }

        @JvmStatic
        @Composable
        fun BackHandler(enabled: Boolean, onBack: suspend (progress: Flow<BackEventCompat>) -> Unit) {
            // onBack receives the stream of back progress events. While enabled is false, back
            // presses pass to other handlers.
            PredictiveBackHandler(enabled, onBack)
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            // A negative size is reported only when the index is non-negative. checkIndex(-1, -5)
            // reports the negative index, while checkIndex(3, 3) gives "index (3) must be less
            // than size (3)".
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkFromToIndex(startIndex: Int, endIndex: Int, size: Int) {
            // The valid range is 0 <= start <= end <= size. (2, 1, 5) reports that the end is less
            // than the start, and (0, 6, 5) reports "end index (6) must not be greater than size
            // (5)".
            if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
                throw IndexOutOfBoundsException(
                    if (startIndex in 0..size) {
                        if (endIndex in 0..size) {
                            Strings.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                endIndex,
                                startIndex
                            )
                        } else {
                            outOfBoundsMessage(
                                endIndex,
                                size,
                                "end index"
                            )
                        }
                    } else {
                        outOfBoundsMessage(
                            startIndex,
                            size,
                            "start index"
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun createFromNativeLogin(bundle: Bundle, applicationId: String): AccessToken? {
            // A missing expiry falls back to Date(0), the epoch. In the web flow the fallback is
            // the current time instead.
            val expires = Utility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpirationTime = Utility.getBundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME",
                Date(0L)
            )
            // Both the token and the user id must be non-empty, otherwise null is returned and no
            // token is built. Declined and expired permissions are always null for this source,
            // and the last refresh is set to now.
            if (token.isNullOrEmpty()) {
                return null
            }
            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            if (userId.isNullOrEmpty()) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                null,
                null,
                AccessTokenSource.FACEBOOK_APPLICATION_SERVICE,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        @JvmStatic
        fun createFromWebBundle(
            requestedPermissions: Collection<String?>?,
            bundle: Bundle,
            source: AccessTokenSource?,
            applicationId: String,
        ): AccessToken? {
            var permissions = requestedPermissions
            val expires = Utility.getBundleLongAsDate(bundle, "expires_in", Date())
            // A missing access_token returns null before signed_request is checked, so a bundle
            // with neither yields null rather than an exception.
            val token = bundle.getString("access_token") ?: return null
            val dataAccessExpirationTime = Utility.getBundleLongAsDate(bundle, "data_access_expiration_time", Date(0L))
            val grantedScopes = bundle.getString("granted_scopes")
            if (grantedScopes != null && grantedScopes.isNotEmpty()) {
                // Granted scopes replace the requested permissions completely. The split does not
                // trim, so "email,public_profile" gives [email, public_profile], while "email,
                // public_profile" keeps the leading space on the second entry.
                permissions = arrayListOf(*grantedScopes.split(",").toTypedArray())
            }
            val deniedScopes = bundle.getString("denied_scopes")
            val declinedPermissions = if (deniedScopes != null && deniedScopes.isNotEmpty()) {
                arrayListOf(*deniedScopes.split(",").toTypedArray())
            } else {
                null
            }
            val expiredScopes = bundle.getString("expired_scopes")
            val expiredPermissions = if (expiredScopes != null && expiredScopes.isNotEmpty()) {
                arrayListOf(*expiredScopes.split(",").toTypedArray())
            } else {
                null
            }
            // An empty token also returns null here. Only a null token is caught earlier.
            if (Utility.isNullOrEmpty(token)) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            val signedRequest = bundle.getString("signed_request")
            // A token without a signed_request throws rather than returning null.
            if (signedRequest == null || signedRequest.isEmpty()) {
                throw FacebookException("Authorization response does not contain the signed_request")
            }
            var userId: String? = null
            try {
                val parts = signedRequest.split(".").toTypedArray()
                // The user id is taken from the second dot-separated part, decoded with Base64
                // flag 0 and parsed as UTF-8 JSON. Any other number of parts leaves userId null,
                // and the check below then throws.
                if (parts.size == 2) {
                    val data = Base64.decode(parts[1], 0)
                    userId = JSONObject(String(data, Charsets.UTF_8)).getString("user_id")
                }
            } catch (e: UnsupportedEncodingException) {
                userId = null
            } catch (e: JSONException) {
                userId = null
            }
            if (userId == null) {
                throw FacebookException("Failed to retrieve user_id from signed_request")
            }
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        @JvmStatic
        fun createAuthenticationToken(bundle: Bundle, expectedNonce: String?): AuthenticationToken? {
            val idToken = bundle.getString("id_token")
            // A token is built only when both the id token and the expected nonce are non-empty;
            // otherwise this returns null. Any failure in the constructor is rethrown as
            // FacebookException with the original as its cause.
            if (idToken != null && idToken.isNotEmpty() && expectedNonce != null && expectedNonce.isNotEmpty()) {
                try {
                    return AuthenticationToken(idToken, expectedNonce)
                } catch (e: Exception) {
                    throw FacebookException(e.message, e)
                }
            }
            return null
        }

        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, name: String): String {
            // This returns a message and throws only when the index is non-negative and the size
            // is negative; a negative index is reported even when the size is negative.
            return if (index < 0) {
                Strings.lenientFormat("%s (%s) must not be negative", name, index)
            } else if (size >= 0) {
                Strings.lenientFormat("%s (%s) must not be greater than size (%s)", name, index, size)
            } else {
                throw IllegalArgumentException("negative size: $size")
            }
        }

        @JvmStatic
        fun drawGraphicsLayer(drawScope: DrawScope, layer: GraphicsLayer) {
            drawScope.drawLayer(layer)
        }

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return AccessTokenManager.getInstance().currentAccessToken
        }

        @JvmStatic
        fun navControllerViewModel(viewModelStore: ViewModelStore): c4.n_2 {
            val provider = ViewModelProvider(viewModelStore, c4.o_2.a, CreationExtras.Empty)
            // The provider returns the instance already held by the store, so each store has one
            // instance.
            return provider[c4.n_2::class.java]
        }

