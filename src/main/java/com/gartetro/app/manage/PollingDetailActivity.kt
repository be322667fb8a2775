/*
 * Shows the poll questions and results for one event passed in through the launching intent.
 * onCreate reads the event, builds a PollingDetailPresenter once, attaches this activity to it and
 * shows a loading indicator. The presenter then calls back with success or failure, and either
 * path hides the indicator. Non-empty results go to an EventPollAdapter, while an empty list
 * reveals the zero-state image and text instead.
 */
package com.gartetro.app.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventPolls
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

import java.io.Serializable

class PollingDetailActivity : BasePresenterActivity(), PollingDetailPresenter.View
{
    private lateinit var recycler: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var event: PBEvent
    private lateinit var dividerItemDecoration: DividerItemDecoration
    private var mPresenter: PollingDetailPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poll_detail)

        recycler = findViewById(R.id.activity_poll_recycler)

        toolbar = findViewById(R.id.default_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("Poll Results")

        // The event extra is required; start writes it under EVENT_KEY, and a launch without it
        // throws here.
        event = intent.getSerializableExtra(EVENT_KEY)!! as PBEvent

        // The presenter must exist before initWithView below, since getPresenter asserts it is
        // non-null and initWithView at once requests the poll questions.
        if (mPresenter == null) {
            mPresenter = PollingDetailPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event)
        }

        dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recycler.addItemDecoration(dividerItemDecoration)

        presenter.initWithView(this)

        // Both callbacks below hide this indicator again.
        showLoadingIndicator()
    }

    override fun getPresenter(): BasePresenter<PollingDetailPresenter.View> {
        return mPresenter!!
    }

    override fun getPollingSuccess(questions: PBEventPolls)
    {
        hideLoadingIndicator()

        if (questions.pollQuestions.isNotEmpty()) {
            // The questions are copied into a new ArrayList; the adapter also gets the presenter
            // and the event.
            recycler.adapter = EventPollAdapter(ArrayList(questions.pollQuestions), this, mPresenter!!, event)
        }
        else {
            val imageView = findViewById<ImageView>(R.id.activity_poll_zero_image)
            val textView = findViewById<TextView>(R.id.activity_poll_zero_text)
            // Fully qualified: the presenter's nested View interface shadows android.view.View here
            imageView.visibility = android.view.View.VISIBLE
            textView.visibility = android.view.View.VISIBLE
        }


    }

    override fun getPollingFailure()
    {
        // On failure only the indicator is hidden, and neither the list nor the zero-state views
        // are shown.
        hideLoadingIndicator()
    }

    companion object
    {
        private const val EVENT_KEY = "EVENT"

        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, PollingDetailActivity::class.java)
            intent.putExtra(EVENT_KEY, event as Serializable)
            context.startActivity(intent)
        }
    }
}
