/*
 * Package-private holder of a WorkManager Constraints object that allows work only while a network
 * connection is available.
 */
package com.mitario.workmanagerutils;

import androidx.work.Constraints;
import androidx.work.NetworkType;

class NetworkConstraint {

    Constraints constraints = new Constraints.Builder()
            // NETWORK CONSTRAINT
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();
}
