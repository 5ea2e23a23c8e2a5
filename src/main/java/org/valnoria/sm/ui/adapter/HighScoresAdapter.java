/*
 * Feeds a sticky-header list: getView draws each score row and getHeaderView the category title
 * for that position, both reading the same list held by reference. The library starts a new header
 * wherever getHeaderId changes between neighbouring rows, so scores sorted by category get one
 * header each; with category ids 1, 1, 2, 1 the list would show three headers.
 */
package org.valnoria.sm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.valnoria.sm.R;
import org.valnoria.sm.model.database.userdata.score.Score;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * One row per score (name, score of possible, date) under a header per category, in the order the
 * scores are given.
 */
public class HighScoresAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final Context context;
    private final List<Score> scores;
    /**
     * Built once per adapter and reused for every row; the medium style follows the device locale.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);

    public HighScoresAdapter(Context context, List<Score> scores) {
        this.context = context;
        this.scores = scores;
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Score getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return scores.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_item_high_score, parent, false);
        Score score = scores.get(position);
        ((TextView) view.findViewById(R.id.name)).setText(score.getName());
        ((TextView) view.findViewById(R.id.score)).setText(context.getString(R.string.score_of_possible, score.getScore(), score.getPossible()));
        ((TextView) view.findViewById(R.id.date)).setText(score.getDate() != null ? dateFormatter.format(score.getDate()) : "");
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_header_high_score, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(scores.get(position).getCategoryName());
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal category ids share one header, so the category id is the grouping key.
        return scores.get(position).getCategoryId();
    }
}
