/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the account area's own state, from the seed's "account" section: the Facebook and LinkedIn accounts whose
 * access tokens sign_in_facebook / sign_in_linked_in accept (the real server asks Facebook or LinkedIn whose
 * token it is; here the seed says it).
 */
package backend

import com.google.gson.JsonObject

/** A member of a sign-in service: the access token that service gives the app for them, and who they are. */
class SocialAccount(
    /** "facebook" or "linked_in", as the endpoint names the service. */
    val provider: String,
    val accessToken: String,
    val email: String,
    val firstName: String,
    val lastName: String
)

class AccountState(section: JsonObject) {

    val socialAccounts = ArrayList<SocialAccount>()

    init {
        section.getAsJsonArray("social_accounts")?.forEachIndexed { i, element ->
            require(element.isJsonObject) { "seed: account.social_accounts[$i] must be an object" }
            val o = element.asJsonObject
            fun text(name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString
                ?: throw IllegalArgumentException("seed: $name is missing in account.social_accounts[$i]")
            socialAccounts.add(SocialAccount(text("provider"), text("access_token"), text("email"), text("first_name"), text("last_name")))
        }
    }

    fun socialAccount(provider: String, accessToken: String): SocialAccount? =
        socialAccounts.firstOrNull { it.provider == provider && it.accessToken == accessToken }
}

fun Call.accountState(): AccountState = state.area("account") { AccountState(it) }
