package torredor.callerid.photoeditor;

class TorImageThread extends Thread {
    final TorActivity activity;

    TorImageThread(TorActivity activity) {
        this.activity = activity;
    }

    /**
     * An exception leaves selectedBitmap unchanged. The message is still sent, so the dialog is
     * dismissed either way.
     */
    public void run() {
        try{
            //apply the selected effect
            activity.selectedBitmap = TorActivity.createRoundedBitmap(activity.appContext.getBitmap(), activity.colors[activity.selectedPosition], activity.cornerRadius, activity.borderWidth, activity);
        } catch (Exception e) {}
        //send message to clear dialog and apply effect
        activity.handler.sendEmptyMessage(0);
    }
}
