/*
 * Runnable that performs one consent action on a ConsentHelper, chosen by the mode fixed at
 * construction: a flush, or pushing DMA or storage consent to the helper's MeasurementService.
 * Both send paths build the payload with helper.buildConsent(false) and call helper.markSent()
 * only after the remote call returns normally. A null service or a RemoteException is logged
 * through the runtime's logger, and the task returns without retrying.
 */
package app.measurement;

import android.os.RemoteException;

public final class ConsentTask implements Runnable {
    // 0 = flush, 1 = send DMA consent settings, otherwise send storage consent settings
    public final int mode;
    public final ConsentHelper target;

    public ConsentTask(ConsentHelper helper, int mode) {
        this.mode = mode;
        this.target = helper;
    }

    @Override
    public final void run() {
        final ConsentHelper helper = this.target;
        // Read once before the switch, so a service assigned to the helper after this point is not
        // seen by this run.
        MeasurementService service = helper.service;
        switch (mode) {
            case 0:
                helper.flush();
                return;
            case 1:
                if (service == null) {
                    // The runtime is cast to MeasurementContext, and checkInitialized is called on
                    // the logger before the error is written.
                    Logger logger = ((MeasurementContext) helper.runtime).logger;
                    MeasurementContext.checkInitialized(logger);
                    logger.error.log("Failed to send Dma consent settings to service");
                    return;
                }
                try {
                    service.setDmaConsent(helper.buildConsent(false));
                    // Reached only when setDmaConsent returned without throwing, so a failed send
                    // is never marked as sent.
                    helper.markSent();
                    return;
                } catch (RemoteException e) {
                    Logger logger = ((MeasurementContext) helper.runtime).logger;
                    MeasurementContext.checkInitialized(logger);
                    logger.error.logWithValue("Failed to send Dma consent settings to the service", e);
                    return;
                }
            // Any mode other than 0 or 1, including negative values, takes the storage consent
            // path.
            default:
                if (service == null) {
                    Logger logger = ((MeasurementContext) helper.runtime).logger;
                    MeasurementContext.checkInitialized(logger);
                    logger.error.log("Failed to send storage consent settings to service");
                    return;
                }
                try {
                    service.setStorageConsent(helper.buildConsent(false));
                    helper.markSent();
                    return;
                } catch (RemoteException e) {
                    Logger logger = ((MeasurementContext) helper.runtime).logger;
                    MeasurementContext.checkInitialized(logger);
                    logger.error.logWithValue("Failed to send storage consent settings to the service", e);
                    return;
                }
        }
    }
}
