package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The guardian page's model: whose guardians it shows, and the first page of them, which the
 * header reads (the top guardian's avatar and the count). Setting the user loads that page.
 */
class GuardianViewModel : BaseViewModel2() {
    private var userId = 0
    private var gender = 0
    private val guardianData = MutableLiveData<GuardianPageResult?>()

    fun getUserId(): Int = userId

    /** The viewed user's gender for the title (1: her); no caller sets it yet, so it stays 0. */
    fun getGender(): Int = gender

    fun getGuardianData(): LiveData<GuardianPageResult?> = guardianData

    fun setUserId(id: Int) {
        userId = id
        HttpClient.request(GuardianParamsBuilder.getGuardianList(id, 1), object : RequestCallback<ApiResponse2<GuardianPageResult>> {
            override fun onResult(code: Int, response: ApiResponse2<GuardianPageResult>?, requestCode: Int, extra: Any?) {
                if (userId == id) guardianData.postValue(response?.data)
            }
        })
    }
}
