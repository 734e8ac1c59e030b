/*
 * Builds the home screen, whose layout depends on homeType. onCreateView inflates the binding,
 * then onViewCreated wires each card to its destination and calls setupView. setupView first runs
 * configureForType, which shows or hides the web view, search bar, card rows and sponsor footer,
 * and for SEMINATIVE and WEB loads a start page into the web view; it then wires the search button
 * and footer images. Most cards pass a URL and a localized title to MainActivity.openWebActivity.
 * homeType is read only during onViewCreated, so changing it afterwards has no effect on the
 * current view.
 */
package com.dravatec.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dravatec.R
import com.dravatec.databinding.FragmentHomeBinding
import com.dravatec.extension.gone
import com.dravatec.extension.visible
import com.dravatec.helpers.Constants
import com.dravatec.helpers.HomeTypeEnum
import com.dravatec.view.activity.MainActivity
import com.dravatec.view.activity.MyAgendaActivity
import com.dravatec.view.activity.SearchActivity

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding
    /**
     * Public so the host can choose the layout mode, which must be set before onViewCreated runs
     * to take effect.
     */
    var homeType = Constants.defaultHomeType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast to MainActivity runs inside the listener, so a fragment hosted by another
        // activity fails only when a card is tapped.
        requireView().findViewById<CardView>(R.id.home_card_program).setOnClickListener {
            (activity as MainActivity).openWebActivity("http://events2020.agency.example/apphome/homebox1.php?a=1", getString(R.string.scientific_program_glace))
        }

        requireView().findViewById<CardView>(R.id.home_card_speakers).setOnClickListener {
            (activity as MainActivity).openWebActivity("http://events2020.agency.example/?controller=html&id_menu=40", getString(R.string.habstract))
        }

        requireView().findViewById<CardView>(R.id.home_card_my_agenda).setOnClickListener {
            (activity as MainActivity).openWebActivity("http://events.agency.example/index.php?controller=question", getString(R.string.votazione))
        }

        requireView().findViewById<CardView>(R.id.home_card_myagenda2).setOnClickListener {
            // This card is the only one that opens a native screen instead of a web page.
            startActivity(Intent(requireContext(), MyAgendaActivity::class.java))
        }

        requireView().findViewById<CardView>(R.id.home_card_social).setOnClickListener {
            (activity as MainActivity).openWebActivity("http://events2020.agency.example/?controller=html&id_menu=39", getString(R.string.infogen))
        }

        requireView().findViewById<CardView>(R.id.home_card_information).setOnClickListener {
            (activity as MainActivity).openWebActivity("http://events2020.agency.example/?controller=html&id_menu=42", getString(R.string.isocial))
        }

        // Runs after the card listeners are set, because setupView also looks up its views through
        // requireView().
        setupView()
    }

    private fun setupView() {
        configureForType()

        requireView().findViewById<TextView>(R.id.home_search_all_button).setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            // The text is read at click time, so it holds whatever the user typed; an empty field
            // sends an empty string.
            val autoCompleteTextView: AutoCompleteTextView = requireView().findViewById(R.id.home_search_all_text_view)
            // SearchActivity must read the extra under this exact key, including the space.
            intent.putExtra("filter string",  autoCompleteTextView.text.toString())
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.home_sponsor_image_view).setOnClickListener { onFooterClick() }
        requireView().findViewById<ImageView>(R.id.home_sponsor_image_view2).setOnClickListener { onFooter2Click() }
    }

    private fun loadWebViewData() {
        openUrl("http://events.agency.example/apphome/index.php")
    }

    private fun openUrl(url: String) {
        // findViewById returns null when the layout has no view with this id, so the load is
        // skipped in that case.
        if (requireView().findViewById<WebView?>(R.id.home_web_view) != null) {
            // Clearing history before loading drops earlier pages from the web view's back stack.
            requireView().findViewById<WebView>(R.id.home_web_view).clearHistory()
            requireView().findViewById<WebView>(R.id.home_web_view).loadUrl(url)
            Log.i("Open url: ", url)
        }
    }

    private fun onFooterClick() {
        val webpage: Uri = Uri.parse("https://www.congress2022.example/")
        // ACTION_VIEW with an https Uri lets the system choose a browser; startActivity throws
        // ActivityNotFoundException if nothing can handle it.
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }
    private fun onFooter2Click() {
    }

    private fun configureForType() {
        // The when covers every HomeTypeEnum value. Only the two web-based modes load the start
        // page, and they do so after setupViewByType has made the web view visible.
        when (homeType) {
            HomeTypeEnum.NATIVE -> { setupViewByType(HomeTypeEnum.NATIVE) }
            HomeTypeEnum.SEMINATIVE -> { setupViewByType(HomeTypeEnum.SEMINATIVE)
                loadWebViewData()
            }
            HomeTypeEnum.WEB -> { setupViewByType(HomeTypeEnum.WEB)
                loadWebViewData()
            }
        }
    }

    /**
     * Setup view element visibility depending by [homeType]
     */
    private fun setupViewByType(type: HomeTypeEnum) {
        // Each branch sets every toggled view explicitly, so running it again after homeType
        // changes fully switches the layout.
        when (homeType) {
            // NATIVE hides only the web view and shows search, the three card rows and the sponsor
            // footer.
            HomeTypeEnum.NATIVE -> {
                requireView().findViewById<WebView>(R.id.home_web_view).gone()

                requireView().findViewById<RelativeLayout>(R.id.home_search_layout).visible()
                requireView().findViewById<View>(R.id.home_divider_search).visible()

                requireView().findViewById<ConstraintLayout>(R.id.first_raw_layout).visible()
                requireView().findViewById<ConstraintLayout>(R.id.second_raw_layout).visible()
                requireView().findViewById<ConstraintLayout>(R.id.third_raw_layout).visible()

                requireView().findViewById<View>(R.id.home_divider_sponsor).visible()
                requireView().findViewById<ImageView>(R.id.home_sponsor_image_view).visible()
            }
            // SEMINATIVE shows the web view in place of search and cards but keeps the sponsor
            // footer.
            HomeTypeEnum.SEMINATIVE -> {
                requireView().findViewById<WebView>(R.id.home_web_view).visible()

                requireView().findViewById<RelativeLayout>(R.id.home_search_layout).gone()
                requireView().findViewById<View>(R.id.home_divider_search).gone()

                requireView().findViewById<ConstraintLayout>(R.id.first_raw_layout).gone()
                requireView().findViewById<ConstraintLayout>(R.id.second_raw_layout).gone()
                requireView().findViewById<ConstraintLayout>(R.id.third_raw_layout).gone()

                requireView().findViewById<View>(R.id.home_divider_sponsor).visible()
                requireView().findViewById<ImageView>(R.id.home_sponsor_image_view).visible()
            }
            // WEB leaves only the web view visible, hiding the sponsor footer as well.
            HomeTypeEnum.WEB -> {
                requireView().findViewById<WebView>(R.id.home_web_view).visible()

                requireView().findViewById<RelativeLayout>(R.id.home_search_layout).gone()
                requireView().findViewById<View>(R.id.home_divider_search).gone()

                requireView().findViewById<ConstraintLayout>(R.id.first_raw_layout).gone()
                requireView().findViewById<ConstraintLayout>(R.id.second_raw_layout).gone()
                requireView().findViewById<ConstraintLayout>(R.id.third_raw_layout).gone()

                requireView().findViewById<View>(R.id.home_divider_sponsor).gone()
                requireView().findViewById<ImageView>(R.id.home_sponsor_image_view).gone()
            }
        }
    }
}
