// Stand-in for the voice-read ad SDK's answer list adapter: one text row per answer (light on dark
// when asked), a tap on a row hands the answer to onAnswerClickListener. The SDK's answer
// animations are not rebuilt, so the two animation views stay null.
package com.xlx.speech.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;

import java.util.List;

public class QuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAnswerClickListener {
        void onAnswerClick(DuplicatesExcludeQuestionAnswers answer);
    }

    public OnAnswerClickListener onAnswerClickListener;

    public View primaryAnimView;

    public View secondaryAnimView;

    private final List<DuplicatesExcludeQuestionAnswers> answers;
    private final boolean dark;

    public QuestionAnswerAdapter(List<DuplicatesExcludeQuestionAnswers> answers, boolean dark, boolean isTips) {
        this.answers = answers;
        this.dark = dark;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTextSize(16);
        row.setPadding(24, 24, 24, 24);
        row.setTextColor(dark ? Color.WHITE : Color.BLACK);
        row.setBackgroundColor(dark ? 0xFF3A3A4A : 0xFFF2F2F2);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DuplicatesExcludeQuestionAnswers answer = answers.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(answer.content);
        row.setOnClickListener(v -> {
            if (onAnswerClickListener != null) {
                onAnswerClickListener.onAnswerClick(answer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }
}
