/*
 * Screen for writing one poll question and its answers for an event, then handing it to
 * AddPollPresenter to create. start packs the event and its settings into the intent, and onCreate
 * reads them back, builds the presenter and binds the view to it. The question object comes into
 * being with the first saved answer and owns the answer list that AdapterAddAnswers edits. Save
 * checks that list and the question text before calling createPoll, and the presenter's createPoll
 * callback closes the screen or shows a toast.
 */
package com.gartetro.app.eventoptions.addpoll

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventPolls
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBPollAnswer
import com.gartetro.api.model.PBPollQuestion
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class AddPollActivity : BasePresenterActivity(), AddPollPresenter.View{

    private var mPresenter: AddPollPresenter? = null

    private lateinit var toolbar : Toolbar
    private lateinit var edtQuestion : EditText
    private lateinit var recyclerView : RecyclerView
    private lateinit var btnAddAnswer : Button
    private lateinit var btnSave : Button

    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    /**
     * Stays null until the first answer is saved; afterwards its answer list is the one shown and
     * edited by the recycler.
     */
    private var pollQuestion : PBPollQuestion?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_poll)
        //get the view
        toolbar = findViewById(R.id.default_toolbar)
        edtQuestion = findViewById(R.id.activity_add_poll_question)
        recyclerView = findViewById(R.id.activity_add_poll_recycler)
        btnAddAnswer = findViewById(R.id.activity_add_poll_question_add)
        btnSave = findViewById(R.id.activity_add_poll_save)

        setSupportActionBar(toolbar)

        supportActionBar!!.title = "ADD A QUESTION"

        // Both extras are cast without a null check, so opening this screen other than through
        // start, without them, throws here.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        if (mPresenter == null) {
            mPresenter = AddPollPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        mPresenter!!.initWithView(this)

        btnAddAnswer.setOnClickListener {

            val builder = AlertDialog.Builder(this)
            val edtAnswer = EditText(this)
            edtAnswer.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

            builder.setTitle("Add New Answer")
            builder.setView(edtAnswer)

            builder.setPositiveButton("Save") { dialog, which ->
                if(pollQuestion != null){

                    // Later answers are appended to the existing list; if that list is null the
                    // answer is dropped.
                    pollQuestion!!.pollAnswersAttributes?.add(PBPollAnswer(edtAnswer.text.toString()))
                    recyclerView.adapter!!.notifyDataSetChanged()
                }else{
                    // The question text is taken as it stands when the first answer is saved; Save
                    // overwrites it with the current text.
                    val pollQ = PBPollQuestion(edtQuestion.text.toString())
                    pollQuestion = pollQ
                    pollQ.pollAnswersAttributes?.add(PBPollAnswer(edtAnswer.text.toString()))
                    val ansArray = pollQuestion!!.pollAnswersAttributes!!
                    // The adapter is given the question's own list, so removals in it are seen by
                    // the Save check.
                    recyclerView.adapter = AdapterAddAnswers(ansArray, this)
                }

            }

            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

            builder.show()
        }

        btnSave.setOnClickListener {
            // Needs a non-empty question and at least two answers, e.g. one answer shows the sorry
            // alert and two call createPoll; answer texts themselves are not checked and may be
            // empty.
            if(edtQuestion.text.isNotEmpty() && pollQuestion != null && pollQuestion!!.pollAnswersAttributes != null && pollQuestion!!.pollAnswersAttributes!!.size >= 2){
                pollQuestion!!.question = edtQuestion.text.toString()
                mPresenter!!.createPoll(pollQuestion!!)
            }else {
                showAlertDialog(R.string.sorry_alert_title, R.string.activity_add_poll_warning_sorry,R.string.ok,
                        DialogInterface.OnClickListener{ dialog, i -> dialog.dismiss()})
            }
        }

    }

    override fun getPresenter(): AddPollPresenter ? {
        return mPresenter
    }

    /**
     * Called back by the presenter with the result of createPoll.
     */
    override fun createPoll(success: Boolean, poll: PBPollQuestion?) {
        if(success){
            finish()
        }else{
            Toast.makeText(this, "Issue creating poll, try again.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The remaining view callbacks have no work on this screen and are left empty.
     */
    override fun getPollsResponse(success: Boolean, questions: PBEventPolls?) {
    }

    override fun removeAllPolls(success: Boolean) {
    }

    override fun removePoll(success: Boolean, poll: PBPollQuestion?) {
    }

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, AddPollActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(intent)
        }
    }
}
