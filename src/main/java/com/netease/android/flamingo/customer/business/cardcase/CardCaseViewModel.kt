package com.netease.android.flamingo.customer.business.cardcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.customer.business.data.CustomerBusinessRepository

/** The user's business cards on the customer host. */
class CardCaseViewModel : ViewModel() {

    /** Stores the checked cards of the list as the user's cards; the result holds them with their ids. */
    fun addCard(cards: ArrayList<CardCaseModel>): LiveData<Resource<*>> = liveData {
        emit(CustomerBusinessRepository.addCards(cards.filter { it.isChecked }))
    }

    fun listCards(): LiveData<Resource<List<CardCaseModel>>> = liveData {
        emit(CustomerBusinessRepository.listCards())
    }
}
