/*
 * Drives the app under Robolectric starting from the home screen. Most tests tap a view, take the
 * intent MainActivity started, build the target activity from it, and check its title and the URL
 * its WebView loaded. The message test first writes a row to the real database and then reads the
 * rendered TextViews. Koin is stopped after every test because each test's application starts it
 * again.
 */
package com.dravatec

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dravatec.helpers.HomeTypeEnum
import com.dravatec.model.MessageRepository
import com.dravatec.view.activity.MainActivity
import com.dravatec.view.activity.MessageActivity
import com.dravatec.view.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Built and set up lazily on first use, so each test instance gets a fresh MainActivity.
     */
    private val main by lazy { buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun tearDown() = stopKoin()

    /**
     * Reading nextStartedActivity consumes that intent, so each tap should be paired with exactly
     * one read.
     */
    private fun tap(view: Int): Intent {
        main.findViewById<View>(view).performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun page(view: Int): String {
        val intent = tap(view)
        // The target class comes from the intent's component, so only explicit intents work here,
        // and the activity's content view must be a WebView.
        val page = buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return "${page.title} ${shadowOf(shadowOf(page).contentView as WebView).lastLoadedUrl}"
    }

    @Test
    fun homeShowsEachType() {
        // The null case checks the fragment MainActivity already shows, and the other cases
        // replace it with a fragment of the given type. Each expected string lists isShown for the
        // web view, the search layout and the sponsor image, in that order.
        for ((type, shown) in listOf(null to "[false, true, true]", HomeTypeEnum.SEMINATIVE to "[true, false, true]", HomeTypeEnum.WEB to "[true, false, false]")) {
            if (type != null) main.supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment().apply { homeType = type }).commitNow()
            assertEquals(shown, listOf(R.id.home_web_view, R.id.home_search_layout, R.id.home_sponsor_image_view).map { main.findViewById<View>(it).isShown }.toString())
        }
        assertEquals("http://events.agency.example/apphome/index.php", shadowOf(main.findViewById<WebView>(R.id.home_web_view)).lastLoadedUrl)
    }

    @Test
    fun cardOpensWebPage() = assertEquals("Programma scientifico http://events2020.agency.example/apphome/homebox1.php?a=1", page(R.id.home_card_program))

    @Test
    fun agendaCardOpensAgenda() = assertEquals("La mia agenda http://events.agency.example/index.php?controller=agenda", page(R.id.home_card_myagenda2))

    @Test
    fun searchOpensEncodedSearch() {
        // The typed text contains a space and an ampersand, so the test checks that both are
        // encoded.
        main.findViewById<TextView>(R.id.home_search_all_text_view).text = "sala A&B"
        assertEquals("Cerca http://events2020.agency.example/?controller=search&q=sala+A%26B", page(R.id.home_search_all_button))
    }

    @Test
    fun sponsorOpensBrowser() = assertEquals("https://www.congress2022.example/", tap(R.id.home_sponsor_image_view).dataString)

    @Test
    fun messageShowsStoredMessage() {
        MessageRepository(RuntimeEnvironment.getApplication()).writableDatabase
            .execSQL("INSERT INTO message VALUES (?, ?, ?, ?)", arrayOf(1, "2026-12-16 09:05:00", "Benvenuti", "<b>Ciao</b><br>a tutti"))
        val activity = buildActivity(MessageActivity::class.java, Intent().putExtra("message_id", 1)).setup().get()
        val texts = listOf(R.id.item_message_details_date, R.id.item_message_details_title, R.id.item_message_details_message)
        // Detaching and then attaching the fragment rebuilds its view inside the same activity
        // before the texts are read.
        with(activity.supportFragmentManager) { beginTransaction().detach(fragments[0]).attach(fragments[0]).commitNow() }
        // The expected values are the activity title, the date reformatted by the message
        // patterns, the title, and the message markup shown as plain text with its line break
        // kept.
        assertEquals("[Messaggi, 16/12/2026 09:05, Benvenuti, Ciao\na tutti]", (listOf(activity.title) + texts.map { activity.findViewById<TextView>(it).text }).toString())
    }
}
