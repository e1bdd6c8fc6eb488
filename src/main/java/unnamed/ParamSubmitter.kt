package unnamed

import org.json.JSONObject

/**
 * Sends the login parameters that SessionManager3.launchLoginVerify gathered (the method and the
 * login type are among them) and hands the answer on to SessionManager3.doLogin: the ticket is the
 * token in the answer's data, the fallback message the answer's message. An answer without a token
 * (a failed call, a refused login) reaches doLogin without a ticket, which records the failure.
 */
object ParamSubmitter {

    @JvmStatic
    fun submit(params: Map<String, Any?>, account: String) {
        val type = params[StringDecoder.decode("GwsXSw===")] as? Int ?: UserSession.getUserType()
        val method = params[StringDecoder.decode("DhETRwEB=")]?.toString() ?: ""
        HttpClient.request(ApiEndpoints.HOST, method, HttpClient.HttpMethod.POST, params, object : HttpClient.LoadCallback {
            override fun processResponse(code: Int, json: String?, requestId: Int, extra: Any?) {
                var ticket: String? = null
                var message: String? = null
                if (code == 200 && !json.isNullOrEmpty()) {
                    try {
                        val answer = JSONObject(json)
                        message = answer.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="))
                            ?.optString(StringDecoder.decode("CgAVQRw=="))
                        if (ResponseParser.isSuccess(answer)) {
                            ticket = ResponseParser.data(answer).optString(StringDecoder.decode("Gx0MSwA=="))
                        }
                    } catch (e: Exception) {
                        message = e.message
                    }
                }
                SessionManager3.doLogin(type, account, ticket, message)
            }
        }, 0, null)
    }
}
