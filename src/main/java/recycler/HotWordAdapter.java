/*
 * Shows the SearchActivity's hot words as colored labels. Each created row gets a rounded
 * background in a randomly chosen color pair. Each bind sets the word text and plays a scale-in
 * animation whose length grows with the position. Clicks are routed only when an itemClickListener
 * has been set. The words, random, corners, colorPairs and activity fields must all be set before
 * the RecyclerView asks for rows.
 */
package recycler;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.w3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.example.search.model.HotWordInfo;

import java.util.ArrayList;
import java.util.Random;

import listener.ItemClickListener;

public final class HotWordAdapter extends RecyclerView.Adapter {

    public ArrayList words;
    /**
     * Each bind overwrites both animator fields, so they refer only to the animation of the most
     * recently bound row.
     */
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public String[][] colorPairs;
    public Random random;
    public float[] corners;
    public SearchActivity activity;
    public ItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder wordHolder = (TextViewHolder) holder;
        wordHolder.label.setText(((HotWordInfo) words.get(position)).word);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(wordHolder.label, "scaleX", 0.0F, 1.0F, 1.0F);
        this.scaleXAnimator = scaleX;
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(wordHolder.label, "scaleY", 0.0F, 1.0F, 1.0F);
        this.scaleYAnimator = scaleY;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        // Later rows animate longer: position 0 takes 350 ms, and position 4 takes 5 * 80 + 270 =
        // 670 ms.
        animatorSet.setDuration((position + 1) * 80 + 270);
        animatorSet.start();
        ItemClickListener clickListener = this.itemClickListener;
        // With no listener set, this bind attaches no click listener to the row.
        if (clickListener != null) {
            wordHolder.itemView.setOnClickListener(new w3_2(6, this, wordHolder));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextViewHolder holder = new TextViewHolder(LayoutInflater.from(this.activity).inflate(2131558765, parent, false));
        TextView label;
        holder.label = label = (TextView) holder.itemView.findViewById(2131364406);
        // Each item gets a random color pair: [1] when pressed or selected, [0] otherwise.
        int colorIndex = this.random.nextInt(10);
        // nextInt(10) gives 0 to 9, so colorPairs needs at least ten pairs of strings that
        // Color.parseColor accepts; one shape serves both drawables, and RoundRectShape reads
        // corners as its eight outer radii.
        RoundRectShape shape = new RoundRectShape(this.corners, null, null);
        ShapeDrawable pressedDrawable = new ShapeDrawable(shape);
        pressedDrawable.getPaint().setColor(Color.parseColor(this.colorPairs[colorIndex][1]));
        pressedDrawable.getPaint().setAntiAlias(true);
        ShapeDrawable normalDrawable = new ShapeDrawable(shape);
        normalDrawable.getPaint().setColor(Color.parseColor(this.colorPairs[colorIndex][0]));
        normalDrawable.getPaint().setAntiAlias(true);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused}, pressedDrawable);
        background.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_window_focused}, pressedDrawable);
        // The empty state set matches any state, so it must stay last, because StateListDrawable
        // uses the first state set that matches.
        background.addState(new int[0], normalDrawable);
        label.setBackgroundDrawable(background);
        return holder;
    }
}
