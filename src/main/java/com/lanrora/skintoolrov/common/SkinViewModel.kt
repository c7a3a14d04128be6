package com.lanrora.skintoolrov.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList

/**
 * The activity is only handed to the repository's request; the ViewModel, which outlives it across
 * a configuration change, keeps no reference to it.
 */
class SkinViewModel(context: Activity ): ViewModel() {
    private var listData = MutableLiveData<ArrayList<POJO>>()
    init {
        // The empty LiveData created above is discarded; data exposes whatever the repository
        // returns here.
        listData = FirebaseRepository.getMutableLiveData(context)
    }

    val data: MutableLiveData<ArrayList<POJO>>
        get() = listData
}
