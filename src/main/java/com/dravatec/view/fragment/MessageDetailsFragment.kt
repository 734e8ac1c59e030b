/*
 * Shows one message's date, title and body. getInstance stores the message id in the arguments.
 * onCreate sets the host MessageActivity's toolbar title and writes that id into the
 * MessageViewModel's messageDetailsId. Once the view exists, messageDetailsLiveData is observed,
 * and setupView renders each emitted Message. The body is rendered as HTML when it contains
 * anything tag-like, and as plain text otherwise.
 */
package com.dravatec.view.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dravatec.R
import com.dravatec.databinding.FragmentMessageDetailsBinding
import com.dravatec.extension.fromDateToDate
import com.dravatec.model.entity.Message
import com.dravatec.model.sharedPreferences.Constants
import com.dravatec.view.activity.MessageActivity
import com.dravatec.viewModel.MessageViewModel

import java.util.regex.Pattern

import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageDetailsFragment : Fragment() {
    companion object {
        /**
         * Argument key shared by getInstance and onCreate.
         */
        const val TAG_MESSAGE_ID = "message_id"

        fun getInstance(messageId: Int): MessageDetailsFragment {
            val fragment = MessageDetailsFragment()
            fragment.arguments = Bundle().also {
                it.putInt(TAG_MESSAGE_ID, messageId)
            }
            return fragment
        }
    }
    private lateinit var binding: FragmentMessageDetailsBinding

    /**
     * Obtained through Koin and scoped to this fragment.
     */
    private val viewModel: MessageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MessageActivity).setToolbarTitle(getString(R.string.messaggi))
        // When the fragment is built without getInstance, arguments is null and messageDetailsId
        // is left unchanged.
        arguments?.let {
            viewModel.messageDetailsId.value = it.getInt(TAG_MESSAGE_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // setupView's requireView() only runs while a view exists.
        viewModel.messageDetailsLiveData.observe(viewLifecycleOwner) {
            setupView(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

    }

    private fun setupView(message: Message) {
        // The stored message date is reformatted from FORMAT_DATE_MESSAGE_FROM to
        // FORMAT_DATE_MESSAGE_TO for display.
        binding.date = fromDateToDate(message.messageDate, Constants.FORMAT_DATE_MESSAGE_FROM, Constants.FORMAT_DATE_MESSAGE_TO)
        binding.title = message.messageTitleIt

        // A null body fails the == true check and reaches the else branch, where setting null text
        // leaves the view empty.
        if (message.messageIt?.isHtml() == true) {
            requireView().findViewById<TextView>(R.id.item_message_details_message).text = Html.fromHtml(message.messageIt, Html.FROM_HTML_MODE_LEGACY)
        } else {
            requireView().findViewById<TextView>(R.id.item_message_details_message).text = message.messageIt
        }
    }

    /**
     * Finds any '<', followed by quoted strings or characters other than quotes and '>', closed by
     * '>'. For example, "a <b>x</b>" matches at "<b>", while "2 < 3" has no closing '>' and does
     * not match. The pattern is compiled on every call.
     */
    private fun String.isHtml() = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").matcher(this).find()
}
