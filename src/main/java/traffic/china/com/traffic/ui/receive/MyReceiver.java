/*
 * On any broadcast it receives, opens the recharge-complete screen.
 */
package traffic.china.com.traffic.ui.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import traffic.china.com.traffic.ui.activity.home.RechargeCompleteActivity;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mIntent = new Intent(context,RechargeCompleteActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs the
        // new-task flag.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}
