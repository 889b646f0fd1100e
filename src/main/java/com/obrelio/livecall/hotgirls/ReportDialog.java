/*
 * Dialog that lets the user block or report someone. Blocking closes the dialog, shows a toast and
 * calls the block listener given by the host. Reporting only makes the panel of reasons visible.
 * Every reason button, like cancel, just closes the dialog; the reason buttons also show the same
 * review notice and pass nothing on.
 */
package com.obrelio.livecall.hotgirls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ReportDialog extends Dialog {
    public LinearLayout reportContent;
    public BlockListener blockListener;

    /**
     * The listener is required: the block handler calls it without a null check.
     */
    public ReportDialog(Context context, BlockListener blockListener) {
        super(context);
        this.blockListener = blockListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_report);

        reportContent = findViewById(R.id.content);

        findViewById(R.id.block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so the listener runs with the dialog already
                // closing.
                dismiss();
                Toast.makeText(getContext(), "User has been blocked!", Toast.LENGTH_LONG).show();
                blockListener.onBlocked();
            }
        });

        findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the reason buttons; choosing one does the rest.
                reportContent.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The four reason handlers (fake, photo, money, other) are identical: close, then show the
        // review notice.
        findViewById(R.id.fake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Toast.makeText(getContext(), "We will review your report in 24 hours and remove offending content after confirmed", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Toast.makeText(getContext(), "We will review your report in 24 hours and remove offending content after confirmed", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Toast.makeText(getContext(), "We will review your report in 24 hours and remove offending content after confirmed", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Toast.makeText(getContext(), "We will review your report in 24 hours and remove offending content after confirmed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Implemented by the host screen; called once per block click, after the dialog is dismissed
     * and the toast shown.
     */
    public interface BlockListener {
        void onBlocked();
    }
}
