/*
 * Compound view that inflates a layout holding a progress bar with an overlaid count label and
 * left and right captions. It keeps max, progress and unit itself. Every setter stores its value
 * and calls updateText, which pushes max and progress to the bar and rewrites the label, so the
 * bar and the text stay in step.
 */
package com.norlato.taskxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlato.taskxp.R;

public class CustomProgressBar  extends RelativeLayout{

	

	private ProgressBar progressBar;
	private int max = 100;
	private int progress = 0;
	private String unit = "";
	private TextView progressBarTextView;
	private TextView leftTextView;
	private TextView rightTextView;
	private RelativeLayout mainView;
	private LayoutInflater layoutInflater;

	public CustomProgressBar(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Inflated with a null root and added afterwards; with no parent at inflate time, the
	    // layout parameters declared on the layout's root are not applied.
	    mainView = (RelativeLayout)layoutInflater.inflate(R.layout.customprogressbar_layout, null);
	    addView(mainView);
	    leftTextView = (TextView)mainView.findViewById(R.id.leftText);
	    rightTextView = (TextView)mainView.findViewById(R.id.rightText);
	    progressBar = (ProgressBar)mainView.findViewById(R.id.progressBar);
	    Drawable progressBarDrawable = getResources().getDrawable(R.drawable.progressbarachievement);
	    progressBar.setProgressDrawable(progressBarDrawable);
	    progressBarTextView = (TextView)mainView.findViewById(R.id.progressBarText);
	    // Runs only after the views are found, since updateText uses the bar and its label; the
	    // first label reads "0/100".
	    updateText();
	}

	public void setLeftText(String text){
	    getLeftTextView().setText(text);
	}
	
	public void setRightText(String text){
	    getRightTextView().setText(text);
	}
	
	private void updateText(){
		// Builds "progress/max" and adds the unit after a space when it is non-empty, so 3, 10 and
		// "xp" give "3/10 xp".
		String progressText = progress+"/"+max;
		if(unit != null && !"".equals(unit)){
			progressText = progressText+ " "+unit;
		}
		// Max is set before progress because ProgressBar clamps progress to its current max.
		progressBar.setMax(max);
		progressBar.setProgress(progress);
		progressBar.postInvalidate();
		progressBarTextView.setText(progressText);
	}
	
	public void setMaxProgress(int max){
		this.max = max;
		updateText();
	}
	
	public void setUnit(String unit){
		this.unit = unit;
		updateText();
	}
	
	public void setProgress(int progress){
		this.progress = progress;
		updateText();
	}

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getProgressBarTextView() {
        return progressBarTextView;
    }
	
	
	

    

}
