/*
 * Holds the state of a name-lookup screen in one state flow and fills its age, gender and country
 * fields from three repositories. The screen stores typed text through updateName and starts a
 * search with submitName, which normalises the name and launches one coroutine per field. Each
 * coroutine marks its field as loading, runs its request on the IO dispatcher, then stores either
 * the response body as success or an error message. A new search or a clear cancels the previous
 * coroutines first, and the help flag is toggled separately.
 */
package com.fenvetec.databyname.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetec.databyname.repository.AgifyRepository
import com.fenvetec.databyname.repository.GenderizeRepository
import com.fenvetec.databyname.repository.NationalizeRepository
import com.fenvetec.databyname.ui.state.SearchNameState
import com.fenvetec.databyname.util.Resource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SearchNameViewModel(
    private val agifyRepository: AgifyRepository = AgifyRepository(),
    private val genderizeRepository: GenderizeRepository = GenderizeRepository(),
    private val nationalizeRepository: NationalizeRepository = NationalizeRepository()
) : ViewModel() {

    /**
     * Only this class writes the state; the screen reads the read-only view below.
     */
    private val _uiState = MutableStateFlow(SearchNameState())
    val uiState: StateFlow<SearchNameState> = _uiState.asStateFlow()

    // The latest search's three coroutines, cancelled by the next search or a clear so that a late
    // answer never overwrites the newer state.
    private var searchJobs = emptyList<Job>()

    /**
     * Only stores the text; no request starts until submitName is called.
     */
    fun updateName(name: String) {
        _uiState.update {
            it.copy(
                name = name
            )
        }
    }

    fun clearName() {
        searchJobs.forEach { it.cancel() }
        // Replaces the whole state with defaults, so the name, all three results and the help flag
        // are reset together.
        _uiState.update { SearchNameState() }
    }

    fun submitName(name: String) {
        // Lowercases before trimming, so "  Anna " is sent as "anna"; the name held in the state
        // is left as typed.
        val searchName = name.lowercase().trim()
        // Cancelling before the new assignment means only the newest three jobs can still write
        // results.
        searchJobs.forEach { it.cancel() }
        searchJobs = listOf(
            fetchAge(searchName),
            fetchGender(searchName),
            fetchCountry(searchName)
        )
    }

    fun helpButtonOnClick() {
        _uiState.update { it.copy(showHelp = true) }
    }

    fun helpDialogOnClose() {
        _uiState.update { it.copy(showHelp = false) }
    }

    private fun fetchAge(name: String): Job {
        // Launched in viewModelScope, so the request is also cancelled when the view model is
        // cleared.
        return viewModelScope.launch {
            // update copies from the current value, so each of the three coroutines changes only
            // its own field and keeps the others' results.
            _uiState.update {
                it.copy(
                    age = Resource.loading()
                )
            }
            val result = try {
                // Runs the blocking request on the IO dispatcher; the state updates below run on
                // the launching dispatcher again.
                withContext(Dispatchers.IO) {
                    agifyRepository.getAge(name)
                }
            } catch (e: IOException) {
                // The device is offline or the request timed out.
                _uiState.update { it.copy(age = Resource.error(message = e.message)) }
                // Ends the coroutine here, since there is no response to check below.
                return@launch
            }
            // Any unsuccessful response ends as an error whose message is the raw error body text,
            // or null when there is no body.
            if (result.isSuccessful) {
                _uiState.update {
                    it.copy(
                        age = Resource.success(result.body()!!)
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        age = Resource.error(message = result.errorBody()?.string())
                    )
                }
            }
        }
    }

    /**
     * Same flow as fetchAge, filling the gender field from the gender repository.
     */
    private fun fetchGender(name: String): Job {
        return viewModelScope.launch {
            _uiState.update {
                it.copy(
                    gender = Resource.loading()
                )
            }
            val result = try {
                withContext(Dispatchers.IO) {
                    genderizeRepository.getGender(name)
                }
            } catch (e: IOException) {
                // The device is offline or the request timed out.
                _uiState.update { it.copy(gender = Resource.error(message = e.message)) }
                return@launch
            }
            if (result.isSuccessful) {
                _uiState.update {
                    it.copy(
                        gender = Resource.success(result.body()!!)
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        gender = Resource.error(message = result.errorBody()?.string())
                    )
                }
            }
        }
    }

    /**
     * Same flow as fetchAge, filling the country field from the nationality repository.
     */
    private fun fetchCountry(name: String): Job {
        return viewModelScope.launch {
            _uiState.update {
                it.copy(
                    country = Resource.loading()
                )
            }
            val result = try {
                withContext(Dispatchers.IO) {
                    nationalizeRepository.getCountry(name)
                }
            } catch (e: IOException) {
                // The device is offline or the request timed out.
                _uiState.update { it.copy(country = Resource.error(message = e.message)) }
                return@launch
            }
            if (result.isSuccessful) {
                _uiState.update {
                    it.copy(
                        country = Resource.success(result.body()!!)
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        country = Resource.error(
                            message = result.errorBody()?.string()
                        )
                    )
                }
            }
        }
    }
}
