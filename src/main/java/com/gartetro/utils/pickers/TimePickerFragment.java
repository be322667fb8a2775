package com.gartetro.utils.pickers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker opening on the current time, in the device's 12 or 24 hour format. The picked hour
 * and minute go to the hosting activity, which implements OnTimeSelectedListener.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public interface OnTimeSelectedListener {
        void onTimeSelected(TimePickerFragment fragment, int hourOfDay, int minute);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(requireContext(), this, now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ((OnTimeSelectedListener) requireActivity()).onTimeSelected(this, hourOfDay, minute);
    }
}
