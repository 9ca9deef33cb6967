/*
 * Drives the feedback screen through three cases in one Robolectric run. A submit with an empty
 * suggestion is refused with a toast. A filled form shows its length against a limit of 150 and is
 * cleared by a successful submit. A 151-character entry raises the limit toast while the counter
 * stays at zero.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.lorrevik.mo.ui.activity.IssueHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IssueHelpActivityTest {

    @Test
    public void countsRefusesEmptyAndClearsOnSubmit() {
        IssueHelpActivity activity = Robolectric.setupActivity(IssueHelpActivity.class);
        EditText suggestion = activity.findViewById(R.id.et_input_suggestion);
        EditText contact = activity.findViewById(R.id.et_input_contact);
        TextView count = activity.findViewById(R.id.tv_count);

        // Nothing has been typed yet, so this click takes the empty-suggestion branch, and the
        // toast text is the only visible result.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        // ButterKnife's debounce takes clicks again once the main looper has run.
        ShadowLooper.idleMainLooper();

        suggestion.setText("好用");
        contact.setText("qq 123");
        // "好用" is two characters, so the counter reads 2 of 150. Text typed into the contact field
        // does not count toward it.
        assertEquals("2/150", count.getText().toString());
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", count.getText().toString());

        // A new char array is filled with '\0', and replace turns each of those into 'a', giving
        // 151 characters, one over the limit. The counter is expected to stay at "0/150" and the
        // limit toast to appear.
        suggestion.setText(new String(new char[151]).replace('\0', 'a'));
        assertEquals("0/150", count.getText().toString());
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());
    }
}
