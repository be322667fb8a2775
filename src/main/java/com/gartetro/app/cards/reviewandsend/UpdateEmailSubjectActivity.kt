/*
 * Lets the user edit the email subject line of a card delivery object and hands the edited object
 * back to the calling screen. The start method puts the object in the intent under CARD_KEY and
 * asks for a result with request code 5. onCreate reads the same key to fill the text field. The
 * save button writes the text back into the object, returns it under that key with RESULT_OK and
 * closes the screen, and the caller reads it through getDeliveryInfoFromResult.
 */
package com.gartetro.app.cards.reviewandsend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.model.PBCardDeliveryInfo
import com.gartetro.mobile.R
import com.gartetro.utils.BaseActivity

private const val CARD_KEY = "card"
private const val REQUEST_EDIT_EMAIL_SUBJECT = 5

class UpdateEmailSubjectActivity : BaseActivity() {
    private lateinit var edtEmailSubject: EditText
    private lateinit var btnSave: Button

    companion object {

        @JvmStatic
        fun start(activity: Activity, cardData: PBCardDeliveryInfo) {
            val intent = Intent(activity, UpdateEmailSubjectActivity::class.java)
            intent.putExtra(CARD_KEY, cardData)
            activity.startActivityForResult(intent, REQUEST_EDIT_EMAIL_SUBJECT)
        }

        /**
         * Returns null when no result intent came back, such as when the user leaves without
         * saving; otherwise the extra must be present, because the cast is to a non-null type.
         */
        fun getDeliveryInfoFromResult(data: Intent?): PBCardDeliveryInfo? =
            data?.let { it.getSerializableExtra(CARD_KEY) as PBCardDeliveryInfo }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_email_subject)
        btnSave = findViewById(R.id.activity_update_email_subject_btn_save)
        edtEmailSubject = findViewById(R.id.activity_update_email_subject_text)

        val toolbar = findViewById<Toolbar>(R.id.default_toolbar)
        toolbar.title = "Customize Email"
        setSupportActionBar(toolbar)

        val cardDeliveryInfo = intent.getSerializableExtra(CARD_KEY) as PBCardDeliveryInfo
        edtEmailSubject.setText(cardDeliveryInfo.subjectLine)

        btnSave.setOnClickListener{
            cardDeliveryInfo.subjectLine = edtEmailSubject.text.toString()
            val resultIntent = Intent()
            resultIntent.putExtra(CARD_KEY, cardDeliveryInfo)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }


    }

}
