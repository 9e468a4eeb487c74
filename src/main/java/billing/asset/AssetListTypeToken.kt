package billing.asset

import brivirio.AssetData
import reflection.TypeReference

/**
 * Keeps the List<AssetData> element type available at runtime for the stored list.
 */
internal class AssetListTypeToken : TypeReference<List<AssetData>>()
