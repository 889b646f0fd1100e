/*
 * RecyclerView adapter base that keeps the construction Context in a final field for its
 * subclasses.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContextRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public final Context context;

    public ContextRecyclerAdapter(Context context) {
        this.context = context;
    }
}
