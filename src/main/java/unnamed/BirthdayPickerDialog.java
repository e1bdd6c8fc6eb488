package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The birthday picker of the profile screen: a date picker that starts on the given date (today when it
 * can't be read) and hands the picked date back as yyyy-MM-dd.
 */
public class BirthdayPickerDialog extends DialogFragment {
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private static final String FORMAT = "yyyy-MM-dd";

    private String initialDate;
    private OnDateSelectedListener listener;

    public void showPicker(String date, FragmentManager manager, OnDateSelectedListener listener) {
        this.initialDate = date;
        this.listener = listener;
        show(manager, BirthdayPickerDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        if (initialDate != null) {
            try {
                calendar.setTime(format.parse(initialDate));
            } catch (ParseException ignored) {
            }
        }
        return new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            if (listener != null) {
                listener.onDateSelected(format.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
