/*
 * Shows a list of DocumentItem rows in a RecyclerView, each with the item's name, its path and an
 * icon picked from the path's extension. onCreateViewHolder inflates item_doc and DocumentHolder
 * caches its views; onBindViewHolder fills them for a position and attaches a click handler that
 * passes that row's item to the listener given to setOnDocumentClickedListener. The adapter keeps
 * the list it was given and reads its size on each getItemCount call.
 */
package com.prilaria.pdf.excel.word.powerpoint.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilaria.pdf.excel.word.powerpoint.reader.R;
import com.prilaria.pdf.excel.word.powerpoint.reader.model.entity.DocumentItem;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentHolder> {
    private List<DocumentItem> listDoc;
    private Context mContext;
    private OnDocumentClickedListener listener;

    public DocumentAdapter(List<DocumentItem> listDoc, Context context) {
        this.listDoc = listDoc;
        mContext = context;
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params of item_doc are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doc, viewGroup, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder documentViewHolder, int i) {
        // Final so the click handler captures this position's item; a recycled holder gets a new
        // handler on each bind, replacing the previous one.
        final DocumentItem item = listDoc.get(i);
        documentViewHolder.tvName.setText(item.getName());
        String path =item.getPath();
        documentViewHolder.tvPath.setText(path);

        // Suffix checks are case-sensitive and run in order, so any other path, for example
        // "notes.PDF" or "slides.pptx", gets the ppt icon.
        if (path.endsWith(".pdf")) {
            Glide.with(mContext).load(R.drawable.ic_pdf).into(documentViewHolder.ivIcon);
        } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
            Glide.with(mContext).load(R.drawable.ic_word).into(documentViewHolder.ivIcon);
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            Glide.with(mContext).load(R.drawable.ic_excel).into(documentViewHolder.ivIcon);
        } else {
            Glide.with(mContext).load(R.drawable.ic_ppt).into(documentViewHolder.ivIcon);
        }
        documentViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so it must be set before any row is
                // tapped.
                listener.onDocumentClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listDoc.size();
    }

    /**
     * Finds each view once per inflated row so binding does not search the hierarchy again.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;
        private TextView tvName;
        private TextView tvPath;
        private ImageView ivIcon;

        public DocumentHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            tvName = itemView.findViewById(R.id.txt_name);
            tvPath = itemView.findViewById(R.id.txt_path);
            ivIcon = itemView.findViewById(R.id.icon);
        }
    }

    public interface OnDocumentClickedListener{
        void onDocumentClicked(DocumentItem document);
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one on their next
     * click, since they read the field then.
     */
    public void setOnDocumentClickedListener(OnDocumentClickedListener listener){
        this.listener = listener;
    }
}
