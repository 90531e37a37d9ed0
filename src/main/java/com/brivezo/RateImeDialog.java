/*
 * Shows a five-star rating dialog that turns a finger position over a row of stars into a rating
 * and reports the user's choice through a RatingCallback. create builds the dialog, inflates its
 * layout, makes it non-cancelable and then calls bindViews, which must run after setContentView
 * because every lookup there uses the dialog's findViewById. The touch listener maps the x
 * position to a count, updateStars repaints the stars and the tip text, and selectedStars keeps
 * the count that the submit and feedback buttons read. A count of five hides starsLayout and shows
 * feedbackLayout instead.
 */
package com.brivezo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellaria.cleaner.R;

public class RateImeDialog extends Dialog {
    private LinearLayout starsLayout;
    private TextView titleText;
    private TextView messageText;
    private LinearLayout starsTouchLayout;
    private TextView star1, star2, star3, star4, star5;
    private RelativeLayout buttonsLayout;
    private TextView btnLater, btnSubmit;
    private LinearLayout feedbackLayout;
    private TextView btnRateNow, btnFeedback;
    private ImageView closeImage;
    /**
     * Last touch x from the most recent event, in the touch layout's own coordinates; overwritten
     * on every event.
     */
    private float touchX;
    /**
     * 0 until the first touch, then 1 to 5; submit and feedback only disable themselves once it is
     * above 0, so a tap before rating leaves them usable and still hands 0 to onSubmitRating.
     */
    private int selectedStars = 0;

    /**
     * Set by create; every handler checks it for null, so a dialog built with the constructor
     * alone reacts visually but reports nothing.
     */
    RatingCallback listener;

    public RateImeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content is added. Back and outside taps cannot close the dialog, and the close
     * image only calls onDismiss, so dismissing is left to the listener.
     */
    public static RateImeDialog create(Context context, RatingCallback listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RateImeDialog alert = new RateImeDialog(context);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root's layout params, which is why explicit
        // WRAP_CONTENT params are passed to setContentView.
        View view = layoutInflater.inflate(R.layout.dialog_rate, null);
        alert.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.listener = listener;
        alert.bindViews();
        return alert;
    }

    /**
     * Fills stars 1 to n and empties the rest, then shows the matching tip string; for example 3
     * gives stars 1 to 3 filled, 4 and 5 empty, and rate_tip_3. Values outside 1 to 5 fall to
     * default and leave stars and text unchanged, but still run the visibility branch below.
     */
    private void updateStars(int numberStar) {
        switch (numberStar) {
            case 1:
                star1.setBackgroundResource(R.drawable.ic_star_filled);
                star2.setBackgroundResource(R.drawable.ic_star_empty);
                star3.setBackgroundResource(R.drawable.ic_star_empty);
                star4.setBackgroundResource(R.drawable.ic_star_empty);
                star5.setBackgroundResource(R.drawable.ic_star_empty);

                messageText.setText(getContext().getResources().getText(R.string.rate_tip_1));

                break;

            case 2:
                star1.setBackgroundResource(R.drawable.ic_star_filled);
                star2.setBackgroundResource(R.drawable.ic_star_filled);
                star3.setBackgroundResource(R.drawable.ic_star_empty);
                star4.setBackgroundResource(R.drawable.ic_star_empty);
                star5.setBackgroundResource(R.drawable.ic_star_empty);

                messageText.setText(getContext().getResources().getText(R.string.rate_tip_2));
                break;
            case 3:
                star1.setBackgroundResource(R.drawable.ic_star_filled);
                star2.setBackgroundResource(R.drawable.ic_star_filled);
                star3.setBackgroundResource(R.drawable.ic_star_filled);
                star4.setBackgroundResource(R.drawable.ic_star_empty);
                star5.setBackgroundResource(R.drawable.ic_star_empty);

                messageText.setText(getContext().getResources().getText(R.string.rate_tip_3));
                break;
            case 4:
                star1.setBackgroundResource(R.drawable.ic_star_filled);
                star2.setBackgroundResource(R.drawable.ic_star_filled);
                star3.setBackgroundResource(R.drawable.ic_star_filled);
                star4.setBackgroundResource(R.drawable.ic_star_filled);
                star5.setBackgroundResource(R.drawable.ic_star_empty);

                messageText.setText(getContext().getResources().getText(R.string.rate_tip_4));
                break;
            case 5:
                star1.setBackgroundResource(R.drawable.ic_star_filled);
                star2.setBackgroundResource(R.drawable.ic_star_filled);
                star3.setBackgroundResource(R.drawable.ic_star_filled);
                star4.setBackgroundResource(R.drawable.ic_star_filled);
                star5.setBackgroundResource(R.drawable.ic_star_filled);

                messageText.setText(getContext().getResources().getText(R.string.rate_tip_5));

                break;
            default:
                break;
        }

        // Only five swaps panels; title and message visibility are left as they were. Any lower
        // count shows the stars, the message and the buttons and hides the title, so the title
        // disappears after the first touch below five.
        if (numberStar == 5) {
            starsLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);

        } else {
            feedbackLayout.setVisibility(View.GONE);
            starsLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The lint suppression covers the touch listener, which handles touches without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindViews() {
        starsLayout = findViewById(R.id.stars_layout);
        titleText = findViewById(R.id.title_text);
        messageText = findViewById(R.id.message_text);
        starsTouchLayout = findViewById(R.id.stars_touch_layout);

        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);
        buttonsLayout = findViewById(R.id.buttons_layout);
        btnLater = findViewById(R.id.btn_later);
        btnSubmit = findViewById(R.id.btn_submit);

        feedbackLayout = findViewById(R.id.feedback_layout);
        btnRateNow = findViewById(R.id.btn_rate_now);
        btnFeedback = findViewById(R.id.btn_feedback);

        closeImage = findViewById(R.id.close_image);

        // The title string is parsed as HTML, so markup inside the string resource renders as
        // styled text.
        titleText.setText(Html.fromHtml(getContext().getResources().getString(R.string.rate_title)));



        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the button's own visibility is checked, not whether its containing layout
                // is shown.
                if (view.getVisibility() != View.VISIBLE) return;
                // Disabled before the callback so a second tap is ignored; nothing in this class
                // enables it again.
                view.setEnabled(false);
                if (listener != null) listener.onRemindLater();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getVisibility() != View.VISIBLE) return;
                // Disabled only once a rating exists, so submitting with 0 stars can be retried.
                if (selectedStars > 0) view.setEnabled(false);
                if (listener != null) listener.onSubmitRating(selectedStars);
            }
        });

        btnRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getVisibility() != View.VISIBLE) return;
                view.setEnabled(false);
                if (listener != null) listener.onRateOnStore();
            }
        });

        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getVisibility() != View.VISIBLE) return;
                // Same rule as submit: the button stays enabled while no star has been chosen.
                if (selectedStars > 0) view.setEnabled(false);
                if (listener != null) listener.onFeedback();
            }
        });

        // The star count follows the touch position relative to the left edges of the stars
        starsTouchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = event.getX();
                String log = "TouchX=" + touchX;

                // Each band ends at the next star's left edge: with star2 at 100, star3 at 200,
                // star4 at 300 and star5 at 400, a touch at 250 gives 3 stars and one at 450 gives
                // 5.
                float xEnd1 = star2.getX();

                float xStart2 = star3.getX();
                float xStart3 = star4.getX();
                float xStart4 = star5.getX();

                if (touchX < xEnd1) {
                    updateStars(1);
                    selectedStars = 1;
                } else if (touchX < xStart2) {
                    updateStars(2);
                    selectedStars = 2;
                } else if (touchX < xStart3) {
                    updateStars(3);
                    selectedStars = 3;
                } else if (touchX < xStart4) {
                    updateStars(4);
                    selectedStars = 4;
                } else {
                    updateStars(5);
                    selectedStars = 5;
                }
                // Returning true consumes the down event, so the move and up events of the same
                // gesture also arrive here; dragging updates the rating continuously and the last
                // event decides selectedStars.
                return true;
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; onDismiss is only a notification.
                v.setEnabled(false);
                if (listener != null) listener.onDismiss();
            }
        });

    }

    /**
     * onSubmitRating receives selectedStars, which is 0 if the user never touched the stars.
     */
    public interface RatingCallback {
        void onSubmitRating(int stars);

        void onRemindLater();

        void onRateOnStore();
        void onFeedback();
        void onDismiss();

    }
}
