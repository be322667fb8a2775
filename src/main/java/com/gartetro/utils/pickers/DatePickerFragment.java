package com.gartetro.utils.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker opening on today. With the boolean argument "blockPastDates" days before today
 * can't be picked. The picked date (at the current time of day) goes to the hosting activity,
 * which implements OnDateSelectedListener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerFragment fragment, Date selectedDate);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Bundle args = getArguments();
        if (args != null && args.getBoolean("blockPastDates")) {
            dialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth);
        ((OnDateSelectedListener) requireActivity()).onDateSelected(this, date.getTime());
    }
}
