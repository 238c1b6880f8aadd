// Stand-in for the maker's private mvpkit library: receives DownTimer's ticks and its end.
package com.cloud.mvpkit.util.downtime;

public interface DownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
