/*
 * Loads the message for whichever id is set on messageDetailsId.
 */
package com.dravatec.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.dravatec.model.MessageRepository
import com.dravatec.model.entity.Message

class MessageViewModel(repository: MessageRepository) : ViewModel() {

    val messageDetailsId = MutableLiveData<Int>()

    /**
     * The query runs on the main thread each time the id changes while the result is observed; an
     * unknown id emits null.
     */
    val messageDetailsLiveData: LiveData<Message> = Transformations.map(messageDetailsId) { repository.getMessage(it) }
}
