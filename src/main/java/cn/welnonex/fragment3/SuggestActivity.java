/*
 * Feedback screen that emails the user's contact detail and message. A tap on submit must pass a
 * per-day limit kept in SharedPreferences, a network check and input checks; then the button is
 * disabled and a SendMailTask starts with a filled-in MailSender. The task sends in the
 * background, and on success it raises the day's count and clears the message field. Each caught
 * outcome ends with a toast posted to the UI thread and the button made clickable again.
 */
package cn.welnonex.fragment3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.raldanix.widget.FButton;
import cn.e.MailSender;
import cn.calnovan.InputValidator;
import cn.calnovan.NetworkUtil;
import cn.zhiyin.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;

public class SuggestActivity extends BaseActivity1 {

    @BindView(R.id.as_et1)
    EditText as_et1;
    @BindView(R.id.as_et2)
    EditText as_et2;
    @BindView(R.id.as_submit)
    FButton as_submit;

    /**主要用于获取当前日期**/
    private SimpleDateFormat dateFormat;

    private final String senderAddress = "feedback@mail.example";
    /**发件账户的密码由 mail.password 设置给出，不写在程序里**/
    private final String senderPassword = System.getProperty("mail.password");
    private final String recipientAddress = "feedback@mail.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);

        ButterKnife.bind(this);

        setTitle(getString(R.string.frg3_suggestion));
        configureTopBar(false, false);

        // Formats to day precision only, so every submission on the same calendar day produces the
        // same string, and that string is what the daily count is keyed on.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    }

    @OnClick(R.id.as_submit)
    public void onButtonClick() {
        //限制用户每天最多能提交3次意见
        if(isSubmitLimitReached()){
            Toast.makeText(this, "每天最多能提三次意见哦，明天再提吧", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.com_no_network), Toast.LENGTH_SHORT).show();
            return;
        }

        String contact=as_et1.getText().toString();
        String message=as_et2.getText().toString();

        if(!validateInput(contact, message)){
            return;
        }
        // Blocks repeat taps while the mail is in flight; the task calls enableSubmit once it
        // finishes.
        as_submit.setClickable(false);

        Toast.makeText(this, getString(R.string.activity_sending), Toast.LENGTH_SHORT).show();

        String[] recipientAddrs={recipientAddress};
        SendMailTask mailTask = new SendMailTask();

        mailTask.activity = this;
        mailTask.mailer = new MailSender(senderAddress, senderPassword);

        mailTask.mailer.setFrom(senderAddress);
        // Joins the contact and the message into one plain-text body, with the contact on the
        // first line.
        String content = "联系人：" + contact + "\n邮件内容：" + message;
        mailTask.mailer.setBody(content);
        mailTask.mailer.setTo(recipientAddrs);
        mailTask.mailer.setSubject("用户反馈信息");

        // Takes no arguments, because everything the task needs is set on its fields above.
        mailTask.execute();
    }

    /**
     * 验证输入的内容是否符合要求
     */
    private boolean validateInput(String contact, String message){
        // The checks run in order: empty fields are reported first, then a message shorter than
        // five characters ("hi" fails), then a contact that is neither a phone number nor an email
        // address.
        if(contact.equals("") || message.equals("")){
            Toast.makeText(this, getString(R.string.activity_suggest_alert), Toast.LENGTH_SHORT).show();
            return false;
        }else if(message.length()<5){
            Toast.makeText(this, getString(R.string.activity_content_short), Toast.LENGTH_SHORT).show();
            return false;
        }else if(!InputValidator.isMobileNumber(contact) && !InputValidator.isEmail(contact)){
            Toast.makeText(this, "手机号码或邮箱填写错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 发送邮件的异步线程
     * */
    class SendMailTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * onButtonClick sets both fields before execute, and only doInBackground reads them.
         */
        MailSender mailer;
        SuggestActivity activity;

        @Override
        protected Boolean doInBackground(Void... arg0) {
            boolean result = false;
            try {
                if (mailer.send()) {
                    // Counted only after a successful send, so failed attempts do not use up the
                    // day's three.
                    recordSubmission(activity);
                    activity.showToast("邮件发送成功");
                    // doInBackground runs off the UI thread, so the message field is cleared
                    // through runOnUiThread; the contact field keeps its text.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            as_et2.setText("");
                        }
                    });
                    result = true;
                } else {
                    activity.showToast("邮件发送失败");
                }
            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
                activity.showToast("授权失败，邮件发送失败");
            } catch (MessagingException e) {
                e.printStackTrace();
                activity.showToast("邮件发送失败");
            } catch (Exception e){
                e.printStackTrace();
                activity.showToast("出现未知错误，邮件发送失败");
            }
            // Sits after the whole try, so the button becomes clickable again whichever branch
            // ran.
            activity.enableSubmit();
            return result;
        }
    }

    /**
     * 在UI线程中显示Toast信息
     * @param msg Toast提示的信息
     * */
    public void showToast(final String msg){
        // The mail task can call this from its worker thread, because the toast itself is shown on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SuggestActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void enableSubmit(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                as_submit.setClickable(true);
            }
        });
    }

    /**
     * 判断今天的意见提交次数是否已达上限
     * @return 如果已达上限则返回true
     * */
    private boolean isSubmitLimitReached(){
        SharedPreferences setting=getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
        String today=dateFormat.format(new Date());
        String lastSubmitDay=setting.getString("VALUE_USER_SUBMIT_SUGGEST_TIME", "no_submit");
        int submitCount=setting.getInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 0);

        // The limit applies only when the stored day is today. A stored day of today with count 3
        // returns true; a stored earlier day with count 5, or the "no_submit" default on first
        // use, returns false.
        return today.equals(lastSubmitDay) && submitCount>=3;
    }

    /**
     * 记录用户提交意见的次数
     * */
    private void recordSubmission(Activity activity){
        SharedPreferences setting=activity.getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=setting.edit();
        String today=dateFormat.format(new Date());
        // A new day starts the count again.
        int count=today.equals(setting.getString("VALUE_USER_SUBMIT_SUGGEST_TIME", "")) ? setting.getInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", 0) : 0;
        editor.putString("VALUE_USER_SUBMIT_SUGGEST_TIME", today);
        // Saves today's date together with the new count; if today is already stored with 2, it
        // becomes 3, and isSubmitLimitReached then returns true.
        editor.putInt("VALUE_USER_SUBMIT_SUGGEST_COUNT", count+1);
        // apply writes to disk asynchronously, but the in-memory preferences hold the new values
        // right away for the next limit check.
        editor.apply();
    }

}
