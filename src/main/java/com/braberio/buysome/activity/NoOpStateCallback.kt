/*
 * Update-check callback that ignores the result; MainActivity passes it to UpdateChecker.
 */
package com.braberio.buysome.activity

import com.braberio.buysome.utils.UpdateChecker

internal object NoOpStateCallback : UpdateChecker.UpdateCallback {
    override fun onResult(result: Boolean) {
    }
}
