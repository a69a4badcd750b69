/*
 * Runs on the UI thread and reports a PayResult to the callback held by its AlipayPayThread.
 */
package com.dalrevan.xmcontainer.pay.alipay;

class AlipayResultTask implements Runnable {
    final AlipayPayThread thread;
    final PayResult result;

    AlipayResultTask(AlipayPayThread thread, PayResult result) {
        this.thread = thread;
        this.result = result;
    }

    @Override
    public void run() {
        if(result.success)
            thread.callback.onSuccess(result.message);
        else
            thread.callback.onError(result.message+ "("+ result.statusCode+ ")");
    }
}
