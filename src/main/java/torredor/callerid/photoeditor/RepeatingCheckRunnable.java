package torredor.callerid.photoeditor;

class RepeatingCheckRunnable implements Runnable {
	
	final MyOCaller caller;

	RepeatingCheckRunnable(MyOCaller caller) {
		super();
		this.caller = caller;
	}

		/**
		 * Ends the call whenever PrefUtils.enabled is false, then reposts itself with
		 * caller.maxVolume as the delay in ms.
		 */
		@Override
		public void run() {
			if(!PrefUtils.enabled) {
	
				caller.endCall();
			}
	
			// schedule the next check
			caller.handler.postDelayed(caller.callTimeoutTask, caller.maxVolume);
		}
	}
