package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote measurement service's consent calls; each may fail with RemoteException. */
public interface MeasurementService {
    void setDmaConsent(Bundle consent) throws RemoteException;

    void setStorageConsent(Bundle consent) throws RemoteException;
}
