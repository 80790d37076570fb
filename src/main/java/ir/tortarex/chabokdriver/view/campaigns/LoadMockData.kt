/*
 * Builds a campaign response from an embedded JSON literal instead of the network, parsing it with
 * Gson into GetDriverCampaignReceiveClass. That is the type getCurrentDriverCampaign hands to
 * CampaignActivity's callback, so the result fits the same sort-and-display path. The literal
 * holds ten campaigns. Each has a gift type, name, description, required order_count, gift_amount
 * as a string, gift_point, a valid_until timestamp and order_until_now.
 */
package ir.tortarex.chabokdriver.view.campaigns

import com.google.gson.Gson
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverCampaignReceiveClass

/**
 * Returns a new parsed object on every call, with no caching.
 */
fun loadMockData(): GetDriverCampaignReceiveClass {
    // The entries are deliberately out of expiry order; the earliest valid_until is the sixth
    // entry. Every order_until_now is below its order_count (e.g. 5 of 12, 41 of 49), and every
    // order_count is above zero, as the adapter's division requires.
    val json = """
     {
  "data": [
    {
      "gift_type": "Cash",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 12,
      "gift_amount": "860000",
      "gift_point": 86,
      "valid_until": "2025-01-17 09:02:42",
      "order_until_now": 5
    },
    {
      "gift_type": "Cash",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 45,
      "gift_amount": "989000",
      "gift_point": 22,
      "valid_until": "2025-01-14 09:02:42",
      "order_until_now": 24
    },
    {
      "gift_type": "Cash",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 15,
      "gift_amount": "774000",
      "gift_point": 17,
      "valid_until": "2025-01-04 09:02:42",
      "order_until_now": 5
    },
    {
      "gift_type": "Voucher",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 48,
      "gift_amount": "361000",
      "gift_point": 58,
      "valid_until": "2025-01-01 09:02:42",
      "order_until_now": 16
    },
    {
      "gift_type": "Points",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 33,
      "gift_amount": "807000",
      "gift_point": 98,
      "valid_until": "2025-01-08 09:02:42",
      "order_until_now": 13
    },
    {
      "gift_type": "Points",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 47,
      "gift_amount": "962000",
      "gift_point": 26,
      "valid_until": "2024-12-24 09:02:42",
      "order_until_now": 5
    },
    {
      "gift_type": "Cash",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 21,
      "gift_amount": "384000",
      "gift_point": 93,
      "valid_until": "2025-01-09 09:02:42",
      "order_until_now": 16
    },
    {
      "gift_type": "Voucher",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 47,
      "gift_amount": "565000",
      "gift_point": 91,
      "valid_until": "2025-01-08 09:02:42",
      "order_until_now": 39
    },
    {
      "gift_type": "Cash",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 49,
      "gift_amount": "651000",
      "gift_point": 53,
      "valid_until": "2025-01-20 09:02:42",
      "order_until_now": 41
    },
    {
      "gift_type": "Points",
      "campaign_name": "طرح جایزه نقدی!",
      "description": "10 سفر از 9 صبح تا 9 شب",
      "order_count": 11,
      "gift_amount": "831000",
      "gift_point": 63,
      "valid_until": "2025-01-06 09:02:42",
      "order_until_now": 9
    }
  ]
}
""".trimIndent()

    // A default Gson instance maps the JSON keys onto the model's fields.
    val gson = Gson()
    // fromJson with a plain class token is enough here because GetDriverCampaignReceiveClass is
    // not generic. Malformed JSON would make Gson throw a JsonSyntaxException instead of returning
    // a value.
    val result = gson.fromJson(json, GetDriverCampaignReceiveClass::class.java)

    return result
}
