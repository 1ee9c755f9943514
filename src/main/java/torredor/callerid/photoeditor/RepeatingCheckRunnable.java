package torredor.callerid.photoeditor;

class RepeatingCheckRunnable implements Runnable {
	
	final MyOCaller caller;

	RepeatingCheckRunnable(MyOCaller caller) {
		super();
		this.caller = caller;
	}

		/**
		 * Ends the call whenever PrefUtils.callActive is false, then reposts itself with
		 * caller.delayMillis as the delay in ms.
		 */
		@Override
		public void run() {
			if(!PrefUtils.callActive) {
	
				caller.endCall();
			}
	
			// schedule the next check
			caller.handler.postDelayed(caller.endCallTask, caller.delayMillis);
		}
	}
