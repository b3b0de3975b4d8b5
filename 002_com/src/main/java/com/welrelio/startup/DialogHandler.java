package com.welrelio.startup;

import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.ErrorReporter;
import com.quasania.coroutines.progress.ProgressRecorder;

/** Reports how a licence task went through a progress recorder. */
public class DialogHandler implements ErrorReporter {
    private final ProgressRecorder recorder;

    public DialogHandler(ProgressRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void report(AppContext context, Object detail) {
        recorder.record(context == null ? null : context.getCode(), detail);
    }
}
