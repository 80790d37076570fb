/*
 * Holds one marketing entry: a status, a driver's completed order count and points, and two order
 * goals, each paired with a gift amount and a message. The secondary constructors build fixed
 * sample entries by passing preset values to the primary constructor.
 */
package ir.tortarex.chabokdriver.view.marketing.model

/**
 * All fourteen properties are required and read-only. Kotlin allows the trailing comma after
 * status_Message.
 */
data class MarketModel(

    val id:Int,
    val status_id:Int,
    val status_name:String,
    val driver_name:String,
    val driver_orders:Int,
    val point:Int,
    val firstGoal:Int,
    val firstGift:Int,
    val firstGoalMessage:String,
    val finalGoal:Int,
    val finalGift:Int,
    val finalGoalMessage:String,
    val date:Long,
    val status_Message:String,

){
    // Sample entries; the extra parameters only select which sample is built
    constructor(id: Int) : this(
        id = id,
        status_id = 0,
        status_name = "معرفی شده",
        driver_name = "سینا نمونه",
        driver_orders = 15,
        point = 30,
        firstGoal = 30,
        firstGift = 30000,
        firstGoalMessage = "تبریک، مبلغ 30 هزار تومان هدیه به حساب شما اضافه شد",
        finalGoal = 100,
        finalGift = 200000,
        finalGoalMessage = "تبریک، مبلغ 30 هزار تومان هدیه به حساب شما اضافه شد",
        date = 1239816413423,
        status_Message = "دوست شما در مرحله استخدام میباشد"
    )

    /**
     * Two-argument sample with status_id 1 and 10 driver_orders, which is below its firstGoal of
     * 30. Unlike the one-argument sample (15 orders, status_id 0), its first-goal and final-goal
     * messages differ.
     */
    constructor(id: Int, status_id: Int) : this(
        id = id,
        status_id = 1,
        status_name = "ثبت نام شده",
        driver_name = "کاوه آزمون",
        driver_orders = 10,
        point = 30,
        firstGoal = 30,
        firstGift = 30000,
        firstGoalMessage = "تبریک، مبلغ 30 هزار تومان هدیه به حساب شما اضافه شد",
        finalGoal = 100,
        finalGift = 200000,
        finalGoalMessage = "تبریک، مبلغ 100 هزار تومان هدیه به حساب شما اضافه شد",
        date = 1239816413423,
        status_Message = "هدایای نقدی با انجام تعداد سفارشات زیر توسط راننده معرفی شده آزاد میشود"
    )

    /**
     * Three-argument sample with 90 driver_orders, which is past firstGoal 30 but 10 short of
     * finalGoal 100. Apart from the driver name, it matches the two-argument sample.
     */
    constructor(id: Int, status_id: Int,d:Int) : this(
        id = id,
        status_id = 1,
        status_name = "ثبت نام شده",
        driver_name = "پیمان فرضی",
        driver_orders = 90,
        point = 30,
        firstGoal = 30,
        firstGift = 30000,
        firstGoalMessage = "تبریک، مبلغ 30 هزار تومان هدیه به حساب شما اضافه شد",
        finalGoal = 100,
        finalGift = 200000,
        finalGoalMessage = "تبریک، مبلغ 100 هزار تومان هدیه به حساب شما اضافه شد",
        date = 1239816413423,
        status_Message = "هدایای نقدی با انجام تعداد سفارشات زیر توسط راننده معرفی شده آزاد میشود"
    )

    /**
     * Four-argument sample with firstGoal 0, finalGoal 1 and driver_orders 1, so the order count
     * already meets both goals. It is the only sample with its own final-goal message.
     */
    constructor(id: Int, status_id: Int,d:Int,d2:Int) : this(
        id =id,
        status_id = 1,
        status_name = "ثبت نام شده",
        driver_name = "نیما مثالی",
        driver_orders = 1,
        point = 30,
        firstGoal = 0,
        firstGift = 30000,
        firstGoalMessage = "تبریک، مبلغ 30 هزار تومان هدیه به حساب شما اضافه شد",
        finalGoal = 1,
        finalGift = 200000,
        finalGoalMessage = "تبریک، راننده اولین سفر خود را انجام داد. مبلغ 5 هزار تومان هدیه به حساب شما اضافه شد",
        date = 1239816413423,
        status_Message = "هدایای نقدی با انجام تعداد سفارشات زیر توسط راننده معرفی شده آزاد میشود"

    )



}
