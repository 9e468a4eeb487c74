/*
 * Supplies the List<AssetData> type that LocalAssetStore's persisted property is built with.
 */
package billing.asset

import brivirio.AssetData
import com.google.gson.reflect.TypeToken

internal class AssetListTypeToken : TypeToken<List<AssetData>>()
