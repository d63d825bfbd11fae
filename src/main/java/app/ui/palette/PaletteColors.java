/*
 * Holds 282 color constants as static long fields, each set once from ColorKt.Color with a literal
 * argument. Static getters return these fields as they are, so no call depends on another and
 * calls may come in any order. Many fields pass equal literal arguments, so different getters can
 * return equal longs. Nothing here changes a value after the class is initialized.
 */
package app.ui.palette;

import androidx.compose.ui.graphics.ColorKt;

/* Color constants of the app's themes, each exposed through a static getter. */
public final class PaletteColors {
    /**
     * Each field holds the long that Compose's Color(Long) returns. That is the library's packed
     * color value, not the decimal argument, so compare a field only with other results of
     * ColorKt.Color and never with the literal. The initializer is a method call, so none of these
     * fields is a compile-time constant. Callers read them from this class at run time instead of
     * getting a copied value, and all of them are computed together when the class is first
     * initialized. This field's argument is repeated as a separate literal in fields 5 and 133, so
     * the three stay equal only if all three are edited.
     */
    public static final long paletteColor1 = ColorKt.Color(4294677028L);
    /**
     * The argument 4294967295 is 2^32 − 1. Color(Long) uses only the low 32 bits of its argument,
     * so every literal here must stay at or below this number, or its upper bits are dropped
     * without any error. The same argument is written again in fields 6, 10, 14, 31, 66, 97, 101,
     * 107, 111, 160, 195, 197, 212, 216 and 220. It also appears in every odd field from 37 to 51,
     * every even field from 72 to 86 and every even field from 224 to 246. Each copy is its own
     * literal, so changing one leaves the rest as they were. Equal arguments give equal longs, so
     * the value alone cannot tell which of these fields it came from.
     */
    public static final long paletteColor2 = ColorKt.Color(4294967295L);
    /**
     * Fields 3 and 4 each pass an argument that no other field uses, so either can be edited
     * without a matching copy elsewhere.
     */
    public static final long paletteColor3 = ColorKt.Color(4294961092L);
    public static final long paletteColor4 = ColorKt.Color(4290471680L);
    public static final long paletteColor5 = ColorKt.Color(4294677028L);
    public static final long paletteColor6 = ColorKt.Color(4294967295L);
    public static final long paletteColor7 = ColorKt.Color(4294961355L);
    public static final long paletteColor8 = ColorKt.Color(4290470144L);
    public static final long paletteColor9 = ColorKt.Color(4284178999L);
    public static final long paletteColor10 = ColorKt.Color(4294967295L);
    /**
     * Fields 11, 12, 15 and 16 repeat the arguments of fields 117, 116, 121 and 120 in that order.
     * Each pair is two literals, so edit both sides to keep them equal.
     */
    public static final long paletteColor11 = ColorKt.Color(4292929457L);
    public static final long paletteColor12 = ColorKt.Color(4282665506L);
    public static final long paletteColor13 = ColorKt.Color(4290386458L);
    public static final long paletteColor14 = ColorKt.Color(4294967295L);
    public static final long paletteColor15 = ColorKt.Color(4294957782L);
    public static final long paletteColor16 = ColorKt.Color(4287823882L);
    /**
     * Fields 17, 19, 30, 52, 54, 65, 87, 89 and 100 share this argument as separate literals, so
     * they match only while every copy is kept the same.
     */
    public static final long paletteColor17 = ColorKt.Color(4294965493L);
    /**
     * Fields 18 and 20 pass the same argument, so editing one leaves the other on the old value.
     */
    public static final long paletteColor18 = ColorKt.Color(4280490514L);
    public static final long paletteColor19 = ColorKt.Color(4294965493L);
    public static final long paletteColor20 = ColorKt.Color(4280490514L);
    /**
     * Fields 21 to 24 carry four arguments that appear nowhere else in the class.
     */
    public static final long paletteColor21 = ColorKt.Color(4294565322L);
    public static final long paletteColor22 = ColorKt.Color(4283777845L);
    public static final long paletteColor23 = ColorKt.Color(4287132515L);
    public static final long paletteColor24 = ColorKt.Color(4292592303L);
    /**
     * Fields 25, 60, 90, 92, 95, 130, 144, 148, 152, 156, 165, 177, 181, 185, 189, 200, 202, 206,
     * 262, 266, 270, 272, 276 and 280 all pass this same argument. They are independent literals,
     * so a change meant for all of them has to be made in each one.
     */
    public static final long paletteColor25 = ColorKt.Color(4278190080L);
    public static final long paletteColor26 = ColorKt.Color(4281937446L);
    public static final long paletteColor27 = ColorKt.Color(4294962658L);
    /**
     * Fields 28, 106 and 110 share this argument, each written out on its own.
     */
    public static final long paletteColor28 = ColorKt.Color(4294404370L);
    public static final long paletteColor29 = ColorKt.Color(4293515211L);
    public static final long paletteColor30 = ColorKt.Color(4294965493L);
    public static final long paletteColor31 = ColorKt.Color(4294967295L);
    /**
     * Fields 32 and 67 share this argument as two separate literals.
     */
    public static final long paletteColor32 = ColorKt.Color(4294963688L);
    public static final long paletteColor33 = ColorKt.Color(4294830814L);
    public static final long paletteColor34 = ColorKt.Color(4294436312L);
    public static final long paletteColor35 = ColorKt.Color(4294107091L);
    public static final long paletteColor36 = ColorKt.Color(4283771904L);
    public static final long paletteColor37 = ColorKt.Color(4294967295L);
    /**
     * Between the copies of the shared argument in the odd fields 37 to 51, each even field from
     * 38 to 50 has an argument that no other field repeats.
     */
    public static final long paletteColor38 = ColorKt.Color(4288241706L);
    public static final long paletteColor39 = ColorKt.Color(4294967295L);
    public static final long paletteColor40 = ColorKt.Color(4282921247L);
    public static final long paletteColor41 = ColorKt.Color(4294967295L);
    public static final long paletteColor42 = ColorKt.Color(4286867281L);
    public static final long paletteColor43 = ColorKt.Color(4294967295L);
    public static final long paletteColor44 = ColorKt.Color(4281547027L);
    public static final long paletteColor45 = ColorKt.Color(4294967295L);
    public static final long paletteColor46 = ColorKt.Color(4285165892L);
    public static final long paletteColor47 = ColorKt.Color(4294967295L);
    public static final long paletteColor48 = ColorKt.Color(4285792262L);
    public static final long paletteColor49 = ColorKt.Color(4294967295L);
    public static final long paletteColor50 = ColorKt.Color(4291767335L);
    public static final long paletteColor51 = ColorKt.Color(4294967295L);
    public static final long paletteColor52 = ColorKt.Color(4294965493L);
    /**
     * Fields 53 and 88 pass the same argument, so keeping them equal means editing both.
     */
    public static final long paletteColor53 = ColorKt.Color(4280424980L);
    public static final long paletteColor54 = ColorKt.Color(4294965493L);
    public static final long paletteColor55 = ColorKt.Color(4279701514L);
    /**
     * Fields 56 and 91 pass the same argument, written twice.
     */
    public static final long paletteColor56 = ColorKt.Color(4294172625L);
    public static final long paletteColor57 = ColorKt.Color(4282397739L);
    /**
     * Fields 57, 58 and 59 are each the only field with their argument.
     */
    public static final long paletteColor58 = ColorKt.Color(4284305478L);
    public static final long paletteColor59 = ColorKt.Color(4286147167L);
    public static final long paletteColor60 = ColorKt.Color(4278190080L);
    /**
     * Fields 61, 96 and 208 share this argument, each as its own literal.
     */
    public static final long paletteColor61 = ColorKt.Color(4281872168L);
    /**
     * Fields 62, 63 and 64 repeat the arguments of fields 102, 98 and 105 in that order. A change
     * to either side of a pair does not carry over to the other.
     */
    public static final long paletteColor62 = ColorKt.Color(4294897380L);
    public static final long paletteColor63 = ColorKt.Color(4294948731L);
    public static final long paletteColor64 = ColorKt.Color(4292003002L);
    public static final long paletteColor65 = ColorKt.Color(4294965493L);
    public static final long paletteColor66 = ColorKt.Color(4294967295L);
    public static final long paletteColor67 = ColorKt.Color(4294963688L);
    public static final long paletteColor68 = ColorKt.Color(4294305243L);
    public static final long paletteColor69 = ColorKt.Color(4293515984L);
    public static final long paletteColor70 = ColorKt.Color(4292792261L);
    public static final long paletteColor71 = ColorKt.Color(4282786560L);
    public static final long paletteColor72 = ColorKt.Color(4294967295L);
    /**
     * In fields 71 to 85 each odd field holds an argument found nowhere else, and the even fields
     * between them repeat field 2's argument.
     */
    public static final long paletteColor73 = ColorKt.Color(4285414664L);
    public static final long paletteColor74 = ColorKt.Color(4294967295L);
    public static final long paletteColor75 = ColorKt.Color(4282198037L);
    public static final long paletteColor76 = ColorKt.Color(4294967295L);
    public static final long paletteColor77 = ColorKt.Color(4284302384L);
    public static final long paletteColor78 = ColorKt.Color(4294967295L);
    public static final long paletteColor79 = ColorKt.Color(4280889097L);
    public static final long paletteColor80 = ColorKt.Color(4294967295L);
    public static final long paletteColor81 = ColorKt.Color(4282797092L);
    public static final long paletteColor82 = ColorKt.Color(4294967295L);
    public static final long paletteColor83 = ColorKt.Color(4284481540L);
    public static final long paletteColor84 = ColorKt.Color(4294967295L);
    public static final long paletteColor85 = ColorKt.Color(4288151562L);
    public static final long paletteColor86 = ColorKt.Color(4294967295L);
    /**
     * Of fields 87 to 101, fields 87, 88, 89, 91, 95, 96, 98, 100 and 101 repeat the argument of
     * the field 35 places earlier, while 90, 92, 93, 94, 97 and 99 do not, so compare with fields
     * 52 to 66 before editing here.
     */
    public static final long paletteColor87 = ColorKt.Color(4294965493L);
    public static final long paletteColor88 = ColorKt.Color(4280424980L);
    public static final long paletteColor89 = ColorKt.Color(4294965493L);
    public static final long paletteColor90 = ColorKt.Color(4278190080L);
    public static final long paletteColor91 = ColorKt.Color(4294172625L);
    public static final long paletteColor92 = ColorKt.Color(4278190080L);
    public static final long paletteColor93 = ColorKt.Color(4281674273L);
    public static final long paletteColor94 = ColorKt.Color(4283713341L);
    public static final long paletteColor95 = ColorKt.Color(4278190080L);
    public static final long paletteColor96 = ColorKt.Color(4281872168L);
    public static final long paletteColor97 = ColorKt.Color(4294967295L);
    public static final long paletteColor98 = ColorKt.Color(4294948731L);
    public static final long paletteColor99 = ColorKt.Color(4291081901L);
    public static final long paletteColor100 = ColorKt.Color(4294965493L);
    public static final long paletteColor101 = ColorKt.Color(4294967295L);
    public static final long paletteColor102 = ColorKt.Color(4294897380L);
    /**
     * Fields 103, 158, 166, 193 and 201 share this argument, so all five must be edited to move
     * together.
     */
    public static final long paletteColor103 = ColorKt.Color(4293910742L);
    public static final long paletteColor104 = ColorKt.Color(4292989640L);
    public static final long paletteColor105 = ColorKt.Color(4292003002L);
    public static final long paletteColor106 = ColorKt.Color(4294404370L);
    public static final long paletteColor107 = ColorKt.Color(4294967295L);
    public static final long paletteColor108 = ColorKt.Color(4290598149L);
    public static final long paletteColor109 = ColorKt.Color(4294961366L);
    public static final long paletteColor110 = ColorKt.Color(4294404370L);
    public static final long paletteColor111 = ColorKt.Color(4294967295L);
    public static final long paletteColor112 = ColorKt.Color(4285543943L);
    public static final long paletteColor113 = ColorKt.Color(4294958274L);
    public static final long paletteColor114 = ColorKt.Color(4291087255L);
    public static final long paletteColor115 = ColorKt.Color(4281152269L);
    public static final long paletteColor116 = ColorKt.Color(4282665506L);
    public static final long paletteColor117 = ColorKt.Color(4292929457L);
    public static final long paletteColor118 = ColorKt.Color(4294948011L);
    public static final long paletteColor119 = ColorKt.Color(4285071365L);
    public static final long paletteColor120 = ColorKt.Color(4287823882L);
    public static final long paletteColor121 = ColorKt.Color(4294957782L);
    /**
     * Field 122 shares its argument with fields 124 and 134. Field 123 shares its argument with
     * fields 125 and 131. Each is a separate literal.
     */
    public static final long paletteColor122 = ColorKt.Color(4280094731L);
    public static final long paletteColor123 = ColorKt.Color(4294434259L);
    public static final long paletteColor124 = ColorKt.Color(4280094731L);
    public static final long paletteColor125 = ColorKt.Color(4294434259L);
    /**
     * Fields 126 and 129 pass the same argument, written twice.
     */
    public static final long paletteColor126 = ColorKt.Color(4284039479L);
    public static final long paletteColor127 = ColorKt.Color(4292984753L);
    public static final long paletteColor128 = ColorKt.Color(4289235582L);
    public static final long paletteColor129 = ColorKt.Color(4284039479L);
    public static final long paletteColor130 = ColorKt.Color(4278190080L);
    public static final long paletteColor131 = ColorKt.Color(4294434259L);
    public static final long paletteColor132 = ColorKt.Color(4282133798L);
    public static final long paletteColor133 = ColorKt.Color(4294677028L);
    public static final long paletteColor134 = ColorKt.Color(4280094731L);
    public static final long paletteColor135 = ColorKt.Color(4282791471L);
    /**
     * Fields 135 to 143 each use an argument that appears in no other field.
     */
    public static final long paletteColor136 = ColorKt.Color(4279700230L);
    public static final long paletteColor137 = ColorKt.Color(4280686867L);
    public static final long paletteColor138 = ColorKt.Color(4280949782L);
    public static final long paletteColor139 = ColorKt.Color(4281673504L);
    public static final long paletteColor140 = ColorKt.Color(4282462507L);
    public static final long paletteColor141 = ColorKt.Color(4294956211L);
    public static final long paletteColor142 = ColorKt.Color(4282195456L);
    public static final long paletteColor143 = ColorKt.Color(4291002954L);
    /**
     * Fields 144, 148, 152 and 156 pass field 25's argument at every fourth field, and the three
     * fields between each pair hold arguments found only once in the class.
     */
    public static final long paletteColor144 = ColorKt.Color(4278190080L);
    public static final long paletteColor145 = ColorKt.Color(4294628794L);
    public static final long paletteColor146 = ColorKt.Color(4281671952L);
    public static final long paletteColor147 = ColorKt.Color(4289366899L);
    public static final long paletteColor148 = ColorKt.Color(4278190080L);
    public static final long paletteColor149 = ColorKt.Color(4292534699L);
    public static final long paletteColor150 = ColorKt.Color(4280494084L);
    public static final long paletteColor151 = ColorKt.Color(4287534437L);
    public static final long paletteColor152 = ColorKt.Color(4278190080L);
    public static final long paletteColor153 = ColorKt.Color(4294955724L);
    public static final long paletteColor154 = ColorKt.Color(4283695107L);
    public static final long paletteColor155 = ColorKt.Color(4294923337L);
    public static final long paletteColor156 = ColorKt.Color(4278190080L);
    /**
     * Fields 157, 159, 169, 192, 194 and 204 share this argument. None of them refers to another,
     * so each copy has to be changed on its own.
     */
    public static final long paletteColor157 = ColorKt.Color(4279833100L);
    public static final long paletteColor158 = ColorKt.Color(4293910742L);
    public static final long paletteColor159 = ColorKt.Color(4279833100L);
    public static final long paletteColor160 = ColorKt.Color(4294967295L);
    /**
     * Field 161 matches field 196, and field 168 matches field 203. Both pairs stay equal only
     * while both literals in the pair are kept the same.
     */
    public static final long paletteColor161 = ColorKt.Color(4283515963L);
    public static final long paletteColor162 = ColorKt.Color(4293712331L);
    public static final long paletteColor163 = ColorKt.Color(4290883490L);
    public static final long paletteColor164 = ColorKt.Color(4288580994L);
    public static final long paletteColor165 = ColorKt.Color(4278190080L);
    public static final long paletteColor166 = ColorKt.Color(4293910742L);
    public static final long paletteColor167 = ColorKt.Color(4281411618L);
    public static final long paletteColor168 = ColorKt.Color(4285348870L);
    public static final long paletteColor169 = ColorKt.Color(4279833100L);
    public static final long paletteColor170 = ColorKt.Color(4283188027L);
    /**
     * Fields 170 to 175 each pass an argument that no other field uses.
     */
    public static final long paletteColor171 = ColorKt.Color(4278978051L);
    public static final long paletteColor172 = ColorKt.Color(4280556566L);
    public static final long paletteColor173 = ColorKt.Color(4281280032L);
    public static final long paletteColor174 = ColorKt.Color(4282003754L);
    public static final long paletteColor175 = ColorKt.Color(4282727477L);
    /**
     * Fields 176, 180 and 198 share this argument, and fields 179 and 183 share another. Every
     * copy is written out separately.
     */
    public static final long paletteColor176 = ColorKt.Color(4294962657L);
    public static final long paletteColor177 = ColorKt.Color(4278190080L);
    public static final long paletteColor178 = ColorKt.Color(4294751094L);
    public static final long paletteColor179 = ColorKt.Color(4279699456L);
    public static final long paletteColor180 = ColorKt.Color(4294962657L);
    public static final long paletteColor181 = ColorKt.Color(4278190080L);
    public static final long paletteColor182 = ColorKt.Color(4292852898L);
    public static final long paletteColor183 = ColorKt.Color(4279699456L);
    public static final long paletteColor184 = ColorKt.Color(4293850558L);
    public static final long paletteColor185 = ColorKt.Color(4278190080L);
    public static final long paletteColor186 = ColorKt.Color(4290824083L);
    public static final long paletteColor187 = ColorKt.Color(4278848768L);
    public static final long paletteColor188 = ColorKt.Color(4294962409L);
    public static final long paletteColor189 = ColorKt.Color(4278190080L);
    public static final long paletteColor190 = ColorKt.Color(4294946468L);
    public static final long paletteColor191 = ColorKt.Color(4280418305L);
    /**
     * Fields 192 to 196, 200, 201, 203 and 204 repeat the argument of the field 35 places earlier,
     * from the run 157 to 169, while 197, 198, 199 and 202 differ from theirs.
     */
    public static final long paletteColor192 = ColorKt.Color(4279833100L);
    public static final long paletteColor193 = ColorKt.Color(4293910742L);
    public static final long paletteColor194 = ColorKt.Color(4279833100L);
    public static final long paletteColor195 = ColorKt.Color(4294967295L);
    public static final long paletteColor196 = ColorKt.Color(4283515963L);
    public static final long paletteColor197 = ColorKt.Color(4294967295L);
    public static final long paletteColor198 = ColorKt.Color(4294962657L);
    public static final long paletteColor199 = ColorKt.Color(4292001714L);
    public static final long paletteColor200 = ColorKt.Color(4278190080L);
    public static final long paletteColor201 = ColorKt.Color(4293910742L);
    public static final long paletteColor202 = ColorKt.Color(4278190080L);
    public static final long paletteColor203 = ColorKt.Color(4285348870L);
    public static final long paletteColor204 = ColorKt.Color(4279833100L);
    public static final long paletteColor205 = ColorKt.Color(4283977287L);
    public static final long paletteColor206 = ColorKt.Color(4278190080L);
    public static final long paletteColor207 = ColorKt.Color(4280688152L);
    public static final long paletteColor208 = ColorKt.Color(4281872168L);
    public static final long paletteColor209 = ColorKt.Color(4282595891L);
    public static final long paletteColor210 = ColorKt.Color(4283385150L);
    public static final long paletteColor211 = ColorKt.Color(4282670737L);
    public static final long paletteColor212 = ColorKt.Color(4294967295L);
    /**
     * Fields 213, 214, 217, 218 and 222 repeat the arguments of fields 250, 249, 254, 253 and 257
     * in that order. Editing one side of a pair leaves the other side unchanged.
     */
    public static final long paletteColor213 = ColorKt.Color(4292403967L);
    public static final long paletteColor214 = ColorKt.Color(4281026168L);
    public static final long paletteColor215 = ColorKt.Color(4281231940L);
    public static final long paletteColor216 = ColorKt.Color(4294967295L);
    public static final long paletteColor217 = ColorKt.Color(4289851841L);
    public static final long paletteColor218 = ColorKt.Color(4279390510L);
    public static final long paletteColor219 = ColorKt.Color(4285946379L);
    public static final long paletteColor220 = ColorKt.Color(4294967295L);
    public static final long paletteColor221 = ColorKt.Color(4294958207L);
    public static final long paletteColor222 = ColorKt.Color(4284105472L);
    public static final long paletteColor223 = ColorKt.Color(4279776614L);
    public static final long paletteColor224 = ColorKt.Color(4294967295L);
    /**
     * From 225 to 247 every odd field has an argument that no other field uses, and the even
     * fields between them repeat field 2's argument.
     */
    public static final long paletteColor225 = ColorKt.Color(4283657633L);
    public static final long paletteColor226 = ColorKt.Color(4294967295L);
    public static final long paletteColor227 = ColorKt.Color(4278206240L);
    public static final long paletteColor228 = ColorKt.Color(4294967295L);
    public static final long paletteColor229 = ColorKt.Color(4282284369L);
    public static final long paletteColor230 = ColorKt.Color(4294967295L);
    public static final long paletteColor231 = ColorKt.Color(4282790656L);
    public static final long paletteColor232 = ColorKt.Color(4294967295L);
    public static final long paletteColor233 = ColorKt.Color(4286998812L);
    public static final long paletteColor234 = ColorKt.Color(4294967295L);
    public static final long paletteColor235 = ColorKt.Color(4278856539L);
    public static final long paletteColor236 = ColorKt.Color(4294967295L);
    public static final long paletteColor237 = ColorKt.Color(4281223290L);
    public static final long paletteColor238 = ColorKt.Color(4294967295L);
    public static final long paletteColor239 = ColorKt.Color(4278203417L);
    public static final long paletteColor240 = ColorKt.Color(4294967295L);
    public static final long paletteColor241 = ColorKt.Color(4279653424L);
    public static final long paletteColor242 = ColorKt.Color(4294967295L);
    public static final long paletteColor243 = ColorKt.Color(4281936384L);
    public static final long paletteColor244 = ColorKt.Color(4294967295L);
    public static final long paletteColor245 = ColorKt.Color(4284302848L);
    public static final long paletteColor246 = ColorKt.Color(4294967295L);
    public static final long paletteColor247 = ColorKt.Color(4289578751L);
    public static final long paletteColor248 = ColorKt.Color(4279250784L);
    public static final long paletteColor249 = ColorKt.Color(4281026168L);
    public static final long paletteColor250 = ColorKt.Color(4292403967L);
    public static final long paletteColor251 = ColorKt.Color(4288075174L);
    public static final long paletteColor252 = ColorKt.Color(4278204700L);
    public static final long paletteColor253 = ColorKt.Color(4279390510L);
    public static final long paletteColor254 = ColorKt.Color(4289851841L);
    public static final long paletteColor255 = ColorKt.Color(4293378668L);
    public static final long paletteColor256 = ColorKt.Color(4282330624L);
    public static final long paletteColor257 = ColorKt.Color(4284105472L);
    public static final long paletteColor258 = ColorKt.Color(4294959001L);
    public static final long paletteColor259 = ColorKt.Color(4291812607L);
    /**
     * Fields 258 to 282 all pass arguments found in no other field, apart from 262, 266, 270, 272,
     * 276 and 280, which repeat field 25's argument.
     */
    public static final long paletteColor260 = ColorKt.Color(4278199380L);
    public static final long paletteColor261 = ColorKt.Color(4286025927L);
    public static final long paletteColor262 = ColorKt.Color(4278190080L);
    public static final long paletteColor263 = ColorKt.Color(4289457083L);
    public static final long paletteColor264 = ColorKt.Color(4278201620L);
    public static final long paletteColor265 = ColorKt.Color(4284587635L);
    public static final long paletteColor266 = ColorKt.Color(4278190080L);
    public static final long paletteColor267 = ColorKt.Color(4294891647L);
    public static final long paletteColor268 = ColorKt.Color(4281410560L);
    public static final long paletteColor269 = ColorKt.Color(4289563709L);
    public static final long paletteColor270 = ColorKt.Color(4278190080L);
    public static final long paletteColor271 = ColorKt.Color(4293718015L);
    public static final long paletteColor272 = ColorKt.Color(4278190080L);
    public static final long paletteColor273 = ColorKt.Color(4289315580L);
    public static final long paletteColor274 = ColorKt.Color(4278192674L);
    public static final long paletteColor275 = ColorKt.Color(4290772942L);
    public static final long paletteColor276 = ColorKt.Color(4278190080L);
    public static final long paletteColor277 = ColorKt.Color(4287812002L);
    public static final long paletteColor278 = ColorKt.Color(4278193924L);
    public static final long paletteColor279 = ColorKt.Color(4294962895L);
    public static final long paletteColor280 = ColorKt.Color(4278190080L);
    public static final long paletteColor281 = ColorKt.Color(4293115497L);
    public static final long paletteColor282 = ColorKt.Color(4279306752L);

    /**
     * Each getter returns its field unchanged, so a getter and its field always agree, and only
     * the field's initializer decides the value. The getters are not in numeric order, so look
     * them up by name. Their position in the file has no effect in Java.
     */
    public static final long getPaletteColor263() {
        // Field 263's argument appears in no other field, so only that initializer decides this
        // result.
        return paletteColor263;
    }

    /**
     * Returns the same long as getPaletteColor213, because fields 250 and 213 pass one argument.
     */
    public static final long getPaletteColor250() {
        return paletteColor250;
    }

    /**
     * Field 74 passes field 2's argument, so this returns the same long as getPaletteColor2.
     */
    public static final long getPaletteColor74() {
        return paletteColor74;
    }

    /**
     * No other field uses field 164's argument, so editing it changes only this getter.
     */
    public static final long getPaletteColor164() {
        return paletteColor164;
    }

    /**
     * Field 35 is the only field with its argument, so it can be changed without keeping any other
     * field in step.
     */
    public static final long getPaletteColor35() {
        return paletteColor35;
    }

    /**
     * Field 215's argument is used nowhere else in the class.
     */
    public static final long getPaletteColor215() {
        return paletteColor215;
    }

    /**
     * Field 274's argument occurs only once, so this getter's result depends on that single
     * literal.
     */
    public static final long getPaletteColor274() {
        return paletteColor274;
    }

    /**
     * Same long as getPaletteColor2, since field 39 repeats field 2's argument.
     */
    public static final long getPaletteColor39() {
        return paletteColor39;
    }

    /**
     * Field 24 holds an argument found in no other field.
     */
    public static final long getPaletteColor24() {
        return paletteColor24;
    }

    /**
     * Returns the same long as getPaletteColor64, because fields 105 and 64 pass one argument.
     */
    public static final long getPaletteColor105() {
        return paletteColor105;
    }

    /**
     * Field 239's argument appears nowhere else.
     */
    public static final long getPaletteColor239() {
        return paletteColor239;
    }

    /**
     * Same long as getPaletteColor25, since field 262 repeats field 25's argument.
     */
    public static final long getPaletteColor262() {
        return paletteColor262;
    }

    /**
     * Field 107 passes field 2's argument, so this matches getPaletteColor2.
     */
    public static final long getPaletteColor107() {
        return paletteColor107;
    }

    /**
     * Field 94's argument occurs in no other field.
     */
    public static final long getPaletteColor94() {
        return paletteColor94;
    }

    /**
     * No other field shares field 70's argument.
     */
    public static final long getPaletteColor70() {
        return paletteColor70;
    }

    /**
     * Field 227's argument is used only here.
     */
    public static final long getPaletteColor227() {
        return paletteColor227;
    }

    /**
     * Returns the same long as getPaletteColor249, because fields 214 and 249 pass one argument.
     */
    public static final long getPaletteColor214() {
        return paletteColor214;
    }

    /**
     * Same long as getPaletteColor25, since field 177 repeats that argument.
     */
    public static final long getPaletteColor177() {
        return paletteColor177;
    }

    /**
     * Field 59 is the only field with its argument.
     */
    public static final long getPaletteColor59() {
        return paletteColor59;
    }

    /**
     * Field 33's argument appears nowhere else in the class.
     */
    public static final long getPaletteColor33() {
        return paletteColor33;
    }

    /**
     * Matches getPaletteColor222, because fields 257 and 222 pass one argument.
     */
    public static final long getPaletteColor257() {
        return paletteColor257;
    }

    /**
     * Field 238 repeats field 2's argument, so this matches getPaletteColor2.
     */
    public static final long getPaletteColor238() {
        return paletteColor238;
    }

    /**
     * Field 142's argument is found in no other field.
     */
    public static final long getPaletteColor142() {
        return paletteColor142;
    }

    /**
     * No other field uses field 108's argument.
     */
    public static final long getPaletteColor108() {
        return paletteColor108;
    }

    /**
     * Returns the same long as getPaletteColor158, getPaletteColor166, getPaletteColor193 and
     * getPaletteColor201, whose fields pass the same argument as field 103.
     */
    public static final long getPaletteColor103() {
        return paletteColor103;
    }

    /**
     * Field 281's argument occurs only once.
     */
    public static final long getPaletteColor281() {
        return paletteColor281;
    }

    public static final long getPaletteColor226() {
        return paletteColor226;
    }

    public static final long getPaletteColor2() {
        return paletteColor2;
    }

    /**
     * Field 178 holds an argument used by no other field.
     */
    public static final long getPaletteColor178() {
        return paletteColor178;
    }

    /**
     * Field 68's argument appears nowhere else.
     */
    public static final long getPaletteColor68() {
        return paletteColor68;
    }

    /**
     * Field 269's argument is used only in its own initializer.
     */
    public static final long getPaletteColor269() {
        return paletteColor269;
    }

    /**
     * Field 248 is the only field with its argument.
     */
    public static final long getPaletteColor248() {
        return paletteColor248;
    }

    public static final long getPaletteColor72() {
        return paletteColor72;
    }

    /**
     * No other field repeats field 143's argument.
     */
    public static final long getPaletteColor143() {
        return paletteColor143;
    }

    /**
     * Field 137's argument appears once in the class.
     */
    public static final long getPaletteColor137() {
        return paletteColor137;
    }

    /**
     * Field 221's argument is used nowhere else.
     */
    public static final long getPaletteColor221() {
        return paletteColor221;
    }

    /**
     * Same long as getPaletteColor25, since field 272 repeats that argument.
     */
    public static final long getPaletteColor272() {
        return paletteColor272;
    }

    public static final long getPaletteColor37() {
        return paletteColor37;
    }

    public static final long getPaletteColor3() {
        return paletteColor3;
    }

    /**
     * Field 207's argument occurs in no other field.
     */
    public static final long getPaletteColor207() {
        return paletteColor207;
    }

    /**
     * Field 245's argument is found only here.
     */
    public static final long getPaletteColor245() {
        return paletteColor245;
    }

    /**
     * Field 260 is the only field with its argument.
     */
    public static final long getPaletteColor260() {
        return paletteColor260;
    }

    /**
     * Field 113's argument appears in no other field.
     */
    public static final long getPaletteColor113() {
        return paletteColor113;
    }

    /**
     * Field 73 holds an argument used by no other field.
     */
    public static final long getPaletteColor73() {
        return paletteColor73;
    }

    /**
     * Field 172's argument is used only once.
     */
    public static final long getPaletteColor172() {
        return paletteColor172;
    }

    /**
     * No other field shares field 233's argument.
     */
    public static final long getPaletteColor233() {
        return paletteColor233;
    }

    public static final long getPaletteColor212() {
        return paletteColor212;
    }

    /**
     * Returns the same long as getPaletteColor179, because fields 183 and 179 pass one argument.
     */
    public static final long getPaletteColor183() {
        return paletteColor183;
    }

    public static final long getPaletteColor38() {
        return paletteColor38;
    }

    /**
     * Matches getPaletteColor67, since fields 32 and 67 pass one argument.
     */
    public static final long getPaletteColor32() {
        return paletteColor32;
    }

    /**
     * Field 255's argument appears nowhere else.
     */
    public static final long getPaletteColor255() {
        return paletteColor255;
    }

    public static final long getPaletteColor236() {
        return paletteColor236;
    }

    /**
     * Same long as getPaletteColor25, because field 148 repeats that argument.
     */
    public static final long getPaletteColor148() {
        return paletteColor148;
    }

    /**
     * Returns the same long as getPaletteColor28 and getPaletteColor110, which pass the same
     * argument as field 106.
     */
    public static final long getPaletteColor106() {
        return paletteColor106;
    }

    /**
     * Matches getPaletteColor62, because fields 102 and 62 pass one argument.
     */
    public static final long getPaletteColor102() {
        return paletteColor102;
    }

    /**
     * Field 279's argument is used by no other field.
     */
    public static final long getPaletteColor279() {
        return paletteColor279;
    }

    public static final long getPaletteColor224() {
        return paletteColor224;
    }

    public static final long getPaletteColor8() {
        return paletteColor8;
    }

    /**
     * Returns the same long as getPaletteColor180 and getPaletteColor198, whose fields share field
     * 176's argument.
     */
    public static final long getPaletteColor176() {
        return paletteColor176;
    }

    public static final long getPaletteColor67() {
        return paletteColor67;
    }

    /**
     * Field 267's argument occurs only once.
     */
    public static final long getPaletteColor267() {
        return paletteColor267;
    }

    /**
     * Matches getPaletteColor217, because fields 254 and 217 pass one argument.
     */
    public static final long getPaletteColor254() {
        return paletteColor254;
    }

    public static final long getPaletteColor78() {
        return paletteColor78;
    }

    /**
     * Field 141 is the only field with its argument.
     */
    public static final long getPaletteColor141() {
        return paletteColor141;
    }

    /**
     * Field 136's argument appears nowhere else.
     */
    public static final long getPaletteColor136() {
        return paletteColor136;
    }

    /**
     * No other field uses field 219's argument.
     */
    public static final long getPaletteColor219() {
        return paletteColor219;
    }

    /**
     * Field 278's argument is found in no other field.
     */
    public static final long getPaletteColor278() {
        return paletteColor278;
    }

    public static final long getPaletteColor43() {
        return paletteColor43;
    }

    /**
     * Returns the same long as getPaletteColor5 and getPaletteColor133.
     */
    public static final long getPaletteColor1() {
        return paletteColor1;
    }

    /**
     * Same long as getPaletteColor25, since field 206 repeats that argument.
     */
    public static final long getPaletteColor206() {
        return paletteColor206;
    }

    /**
     * Field 243's argument is used only here.
     */
    public static final long getPaletteColor243() {
        return paletteColor243;
    }

    public static final long getPaletteColor266() {
        return paletteColor266;
    }

    public static final long getPaletteColor111() {
        return paletteColor111;
    }

    /**
     * Field 71 holds an argument no other field uses.
     */
    public static final long getPaletteColor71() {
        return paletteColor71;
    }

    /**
     * Field 171's argument appears once in the class.
     */
    public static final long getPaletteColor171() {
        return paletteColor171;
    }

    /**
     * Field 231's argument occurs in no other field.
     */
    public static final long getPaletteColor231() {
        return paletteColor231;
    }

    /**
     * Matches getPaletteColor253, because fields 218 and 253 pass one argument.
     */
    public static final long getPaletteColor218() {
        return paletteColor218;
    }

    public static final long getPaletteColor181() {
        return paletteColor181;
    }

    /**
     * Field 36 is the only field with its argument.
     */
    public static final long getPaletteColor36() {
        return paletteColor36;
    }

    public static final long getPaletteColor31() {
        return paletteColor31;
    }

    /**
     * Returns the same long as getPaletteColor16, because fields 120 and 16 pass one argument.
     */
    public static final long getPaletteColor120() {
        return paletteColor120;
    }

    public static final long getPaletteColor242() {
        return paletteColor242;
    }

    /**
     * Field 146's argument is used nowhere else.
     */
    public static final long getPaletteColor146() {
        return paletteColor146;
    }

    /**
     * Same long as getPaletteColor25, since field 130 repeats that argument.
     */
    public static final long getPaletteColor130() {
        return paletteColor130;
    }

    public static final long getPaletteColor101() {
        return paletteColor101;
    }

    /**
     * Field 190's argument appears in no other field.
     */
    public static final long getPaletteColor190() {
        return paletteColor190;
    }

    public static final long getPaletteColor230() {
        return paletteColor230;
    }

    public static final long getPaletteColor6() {
        return paletteColor6;
    }

    /**
     * Field 200 repeats field 25's argument, so this matches getPaletteColor25.
     */
    public static final long getPaletteColor200() {
        return paletteColor200;
    }

    public static final long getPaletteColor66() {
        return paletteColor66;
    }

    /**
     * No other field shares field 155's argument.
     */
    public static final long getPaletteColor155() {
        return paletteColor155;
    }

    /**
     * Field 252's argument occurs only once.
     */
    public static final long getPaletteColor252() {
        return paletteColor252;
    }

    public static final long getPaletteColor76() {
        return paletteColor76;
    }

    public static final long getPaletteColor165() {
        return paletteColor165;
    }

    /**
     * Returns the same long as getPaletteColor122 and getPaletteColor134.
     */
    public static final long getPaletteColor124() {
        return paletteColor124;
    }

    /**
     * Matches getPaletteColor121, because fields 15 and 121 pass one argument.
     */
    public static final long getPaletteColor15() {
        return paletteColor15;
    }

    public static final long getPaletteColor276() {
        return paletteColor276;
    }

    public static final long getPaletteColor41() {
        return paletteColor41;
    }

    /**
     * Every getter whose field repeats field 25's argument returns this same long.
     */
    public static final long getPaletteColor25() {
        return paletteColor25;
    }

    /**
     * Matches getPaletteColor157 and the other fields that pass the same argument as field 194.
     */
    public static final long getPaletteColor194() {
        return paletteColor194;
    }

    /**
     * Field 85's argument is found in no other field.
     */
    public static final long getPaletteColor85() {
        return paletteColor85;
    }

    /**
     * Field 264 is the only field with its argument.
     */
    public static final long getPaletteColor264() {
        return paletteColor264;
    }

    /**
     * Returns the same long as getPaletteColor123 and getPaletteColor131.
     */
    public static final long getPaletteColor125() {
        return paletteColor125;
    }

    public static final long getPaletteColor95() {
        return paletteColor95;
    }

    /**
     * Same long as getPaletteColor157, because field 159 repeats that argument.
     */
    public static final long getPaletteColor159() {
        return paletteColor159;
    }

    /**
     * Field 50's argument appears nowhere else.
     */
    public static final long getPaletteColor50() {
        return paletteColor50;
    }

    public static final long getPaletteColor216() {
        return paletteColor216;
    }

    public static final long getPaletteColor195() {
        return paletteColor195;
    }

    public static final long getPaletteColor60() {
        return paletteColor60;
    }

    /**
     * Matches getPaletteColor122 and getPaletteColor124, whose fields share this argument.
     */
    public static final long getPaletteColor134() {
        return paletteColor134;
    }

    /**
     * Field 118's argument is used by no other field.
     */
    public static final long getPaletteColor118() {
        return paletteColor118;
    }

    public static final long getPaletteColor240() {
        return paletteColor240;
    }

    public static final long getPaletteColor160() {
        return paletteColor160;
    }

    /**
     * Field 112's argument occurs once in the class.
     */
    public static final long getPaletteColor112() {
        return paletteColor112;
    }

    /**
     * Same long as getPaletteColor157, since field 204 repeats that argument.
     */
    public static final long getPaletteColor204() {
        return paletteColor204;
    }

    /**
     * Field 188 holds an argument no other field uses.
     */
    public static final long getPaletteColor188() {
        return paletteColor188;
    }

    public static final long getPaletteColor228() {
        return paletteColor228;
    }

    /**
     * Returns the same long as getPaletteColor18, because fields 20 and 18 pass one argument.
     */
    public static final long getPaletteColor20() {
        return paletteColor20;
    }

    /**
     * Field 182's argument appears in no other field.
     */
    public static final long getPaletteColor182() {
        return paletteColor182;
    }

    /**
     * Matches getPaletteColor157, because field 169 repeats that argument.
     */
    public static final long getPaletteColor169() {
        return paletteColor169;
    }

    /**
     * Field 153 is the only field with its argument.
     */
    public static final long getPaletteColor153() {
        return paletteColor153;
    }

    /**
     * Field 258's argument is used nowhere else.
     */
    public static final long getPaletteColor258() {
        return paletteColor258;
    }

    public static final long getPaletteColor90() {
        return paletteColor90;
    }

    /**
     * No other field repeats field 147's argument.
     */
    public static final long getPaletteColor147() {
        return paletteColor147;
    }

    /**
     * Field 29's argument occurs only once.
     */
    public static final long getPaletteColor29() {
        return paletteColor29;
    }

    /**
     * Field 13's argument is found in no other field.
     */
    public static final long getPaletteColor13() {
        return paletteColor13;
    }

    /**
     * Field 282 holds an argument used only here.
     */
    public static final long getPaletteColor282() {
        return paletteColor282;
    }

    /**
     * Field 55's argument appears nowhere else.
     */
    public static final long getPaletteColor55() {
        return paletteColor55;
    }

    /**
     * Field 7 is the only field with its argument.
     */
    public static final long getPaletteColor7() {
        return paletteColor7;
    }

    /**
     * No other field uses field 99's argument.
     */
    public static final long getPaletteColor99() {
        return paletteColor99;
    }

    /**
     * Returns the same long as getPaletteColor124 and getPaletteColor134.
     */
    public static final long getPaletteColor122() {
        return paletteColor122;
    }

    public static final long getPaletteColor83() {
        return paletteColor83;
    }

    public static final long getPaletteColor270() {
        return paletteColor270;
    }

    /**
     * Field 127's argument occurs once in the class.
     */
    public static final long getPaletteColor127() {
        return paletteColor127;
    }

    /**
     * Field 77's argument is used by no other field.
     */
    public static final long getPaletteColor77() {
        return paletteColor77;
    }

    /**
     * Matches getPaletteColor105, because fields 64 and 105 pass one argument.
     */
    public static final long getPaletteColor64() {
        return paletteColor64;
    }

    public static final long getPaletteColor192() {
        return paletteColor192;
    }

    /**
     * Field 48's argument appears in no other field.
     */
    public static final long getPaletteColor48() {
        return paletteColor48;
    }

    /**
     * Returns the same long as getPaletteColor257, because fields 222 and 257 pass one argument.
     */
    public static final long getPaletteColor222() {
        return paletteColor222;
    }

    public static final long getPaletteColor197() {
        return paletteColor197;
    }

    /**
     * Field 42 is the only field with its argument.
     */
    public static final long getPaletteColor42() {
        return paletteColor42;
    }

    /**
     * Same long as getPaletteColor17, since field 19 repeats field 17's argument.
     */
    public static final long getPaletteColor19() {
        return paletteColor19;
    }

    public static final long getPaletteColor157() {
        return paletteColor157;
    }

    /**
     * Field 132's argument is used nowhere else.
     */
    public static final long getPaletteColor132() {
        return paletteColor132;
    }

    public static final long getPaletteColor246() {
        return paletteColor246;
    }

    /**
     * No other field shares field 162's argument.
     */
    public static final long getPaletteColor162() {
        return paletteColor162;
    }

    /**
     * Matches getPaletteColor28 and getPaletteColor106, whose fields pass this argument.
     */
    public static final long getPaletteColor110() {
        return paletteColor110;
    }

    public static final long getPaletteColor89() {
        return paletteColor89;
    }

    /**
     * Every getter whose field repeats field 17's argument returns this same long.
     */
    public static final long getPaletteColor17() {
        return paletteColor17;
    }

    public static final long getPaletteColor202() {
        return paletteColor202;
    }

    public static final long getPaletteColor234() {
        return paletteColor234;
    }

    /**
     * Field 22's argument occurs only once.
     */
    public static final long getPaletteColor22() {
        return paletteColor22;
    }

    /**
     * Returns the same long as getPaletteColor176 and getPaletteColor198.
     */
    public static final long getPaletteColor180() {
        return paletteColor180;
    }

    public static final long getPaletteColor54() {
        return paletteColor54;
    }

    public static final long getPaletteColor87() {
        return paletteColor87;
    }

    /**
     * Field 167's argument appears in no other field.
     */
    public static final long getPaletteColor167() {
        return paletteColor167;
    }

    /**
     * Field 256 holds an argument no other field uses.
     */
    public static final long getPaletteColor256() {
        return paletteColor256;
    }

    public static final long getPaletteColor92() {
        return paletteColor92;
    }

    /**
     * Field 145's argument is found only here.
     */
    public static final long getPaletteColor145() {
        return paletteColor145;
    }

    /**
     * Matches getPaletteColor129, because fields 126 and 129 pass one argument.
     */
    public static final long getPaletteColor126() {
        return paletteColor126;
    }

    public static final long getPaletteColor52() {
        return paletteColor52;
    }

    /**
     * Field 27 is the only field with its argument.
     */
    public static final long getPaletteColor27() {
        return paletteColor27;
    }

    public static final long getPaletteColor280() {
        return paletteColor280;
    }

    /**
     * Field 57's argument is used nowhere else.
     */
    public static final long getPaletteColor57() {
        return paletteColor57;
    }

    /**
     * Returns the same long as getPaletteColor1 and getPaletteColor133.
     */
    public static final long getPaletteColor5() {
        return paletteColor5;
    }

    /**
     * Matches getPaletteColor161, because fields 196 and 161 pass one argument.
     */
    public static final long getPaletteColor196() {
        return paletteColor196;
    }

    public static final long getPaletteColor249() {
        return paletteColor249;
    }

    public static final long getPaletteColor97() {
        return paletteColor97;
    }

    /**
     * Field 268's argument occurs in no other field.
     */
    public static final long getPaletteColor268() {
        return paletteColor268;
    }

    /**
     * Returns the same long as getPaletteColor11, because fields 117 and 11 pass one argument.
     */
    public static final long getPaletteColor117() {
        return paletteColor117;
    }

    /**
     * No other field uses field 75's argument.
     */
    public static final long getPaletteColor75() {
        return paletteColor75;
    }

    /**
     * Same long as getPaletteColor196.
     */
    public static final long getPaletteColor161() {
        return paletteColor161;
    }

    /**
     * Field 273's argument appears once in the class.
     */
    public static final long getPaletteColor273() {
        return paletteColor273;
    }

    /**
     * Matches getPaletteColor102, because fields 62 and 102 pass one argument.
     */
    public static final long getPaletteColor62() {
        return paletteColor62;
    }

    public static final long getPaletteColor220() {
        return paletteColor220;
    }

    /**
     * Field 187's argument is used by no other field.
     */
    public static final long getPaletteColor187() {
        return paletteColor187;
    }

    /**
     * Field 40 is the only field with its argument.
     */
    public static final long getPaletteColor40() {
        return paletteColor40;
    }

    /**
     * Field 21's argument is found nowhere else.
     */
    public static final long getPaletteColor21() {
        return paletteColor21;
    }

    /**
     * Field 261's argument occurs only once.
     */
    public static final long getPaletteColor261() {
        return paletteColor261;
    }

    /**
     * Returns the same long as getPaletteColor1 and getPaletteColor5.
     */
    public static final long getPaletteColor133() {
        return paletteColor133;
    }

    public static final long getPaletteColor244() {
        return paletteColor244;
    }

    public static final long getPaletteColor152() {
        return paletteColor152;
    }

    /**
     * Field 135's argument appears in no other field.
     */
    public static final long getPaletteColor135() {
        return paletteColor135;
    }

    /**
     * Matches getPaletteColor56, because fields 91 and 56 pass one argument.
     */
    public static final long getPaletteColor91() {
        return paletteColor91;
    }

    /**
     * Same long as getPaletteColor250.
     */
    public static final long getPaletteColor213() {
        return paletteColor213;
    }

    /**
     * Returns the same long as getPaletteColor168, because fields 203 and 168 pass one argument.
     */
    public static final long getPaletteColor203() {
        return paletteColor203;
    }

    public static final long getPaletteColor232() {
        return paletteColor232;
    }

    /**
     * Matches getPaletteColor116, because fields 12 and 116 pass one argument.
     */
    public static final long getPaletteColor12() {
        return paletteColor12;
    }

    /**
     * Field 205's argument is used nowhere else.
     */
    public static final long getPaletteColor205() {
        return paletteColor205;
    }

    public static final long getPaletteColor56() {
        return paletteColor56;
    }

    /**
     * No other field shares field 237's argument.
     */
    public static final long getPaletteColor237() {
        return paletteColor237;
    }

    /**
     * Same long as getPaletteColor203.
     */
    public static final long getPaletteColor168() {
        return paletteColor168;
    }

    /**
     * Same long as getPaletteColor15.
     */
    public static final long getPaletteColor121() {
        return paletteColor121;
    }

    public static final long getPaletteColor82() {
        return paletteColor82;
    }

    /**
     * Field 170 holds an argument no other field uses.
     */
    public static final long getPaletteColor170() {
        return paletteColor170;
    }

    /**
     * Same long as getPaletteColor12.
     */
    public static final long getPaletteColor116() {
        return paletteColor116;
    }

    /**
     * Field 225's argument occurs only once.
     */
    public static final long getPaletteColor225() {
        return paletteColor225;
    }

    /**
     * Returns the same long as getPaletteColor106 and getPaletteColor110.
     */
    public static final long getPaletteColor28() {
        return paletteColor28;
    }

    /**
     * Field 191's argument appears in no other field.
     */
    public static final long getPaletteColor191() {
        return paletteColor191;
    }

    public static final long getPaletteColor47() {
        return paletteColor47;
    }

    public static final long getPaletteColor30() {
        return paletteColor30;
    }

    /**
     * Field 186 is the only field with its argument.
     */
    public static final long getPaletteColor186() {
        return paletteColor186;
    }

    /**
     * Field 247's argument is used nowhere else.
     */
    public static final long getPaletteColor247() {
        return paletteColor247;
    }

    /**
     * Matches getPaletteColor63, because fields 98 and 63 pass one argument.
     */
    public static final long getPaletteColor98() {
        return paletteColor98;
    }

    public static final long getPaletteColor156() {
        return paletteColor156;
    }

    /**
     * Field 115's argument is found once in the class.
     */
    public static final long getPaletteColor115() {
        return paletteColor115;
    }

    public static final long getPaletteColor100() {
        return paletteColor100;
    }

    /**
     * No other field repeats field 151's argument.
     */
    public static final long getPaletteColor151() {
        return paletteColor151;
    }

    /**
     * Field 271's argument occurs in no other field.
     */
    public static final long getPaletteColor271() {
        return paletteColor271;
    }

    /**
     * Same long as getPaletteColor98.
     */
    public static final long getPaletteColor63() {
        return paletteColor63;
    }

    /**
     * Same long as getPaletteColor120.
     */
    public static final long getPaletteColor16() {
        return paletteColor16;
    }

    public static final long getPaletteColor185() {
        return paletteColor185;
    }

    public static final long getPaletteColor65() {
        return paletteColor65;
    }

    /**
     * Same long as getPaletteColor117.
     */
    public static final long getPaletteColor11() {
        return paletteColor11;
    }

    /**
     * Field 259's argument is used only here.
     */
    public static final long getPaletteColor259() {
        return paletteColor259;
    }

    /**
     * Returns the same long as getPaletteColor123 and getPaletteColor125.
     */
    public static final long getPaletteColor131() {
        return paletteColor131;
    }

    public static final long getPaletteColor86() {
        return paletteColor86;
    }

    /**
     * Field 150's argument appears nowhere else.
     */
    public static final long getPaletteColor150() {
        return paletteColor150;
    }

    /**
     * Field 138 is the only field with its argument.
     */
    public static final long getPaletteColor138() {
        return paletteColor138;
    }

    public static final long getPaletteColor81() {
        return paletteColor81;
    }

    /**
     * Field 211's argument occurs in no other field.
     */
    public static final long getPaletteColor211() {
        return paletteColor211;
    }

    /**
     * Matches getPaletteColor103, because field 201 repeats that argument.
     */
    public static final long getPaletteColor201() {
        return paletteColor201;
    }

    public static final long getPaletteColor51() {
        return paletteColor51;
    }

    public static final long getPaletteColor10() {
        return paletteColor10;
    }

    /**
     * Returns the same long as getPaletteColor61 and getPaletteColor96.
     */
    public static final long getPaletteColor208() {
        return paletteColor208;
    }

    public static final long getPaletteColor46() {
        return paletteColor46;
    }

    /**
     * Field 235's argument is used by no other field.
     */
    public static final long getPaletteColor235() {
        return paletteColor235;
    }

    public static final long getPaletteColor166() {
        return paletteColor166;
    }

    /**
     * Field 119's argument is found only once.
     */
    public static final long getPaletteColor119() {
        return paletteColor119;
    }

    public static final long getPaletteColor80() {
        return paletteColor80;
    }

    /**
     * Field 173's argument appears in no other field.
     */
    public static final long getPaletteColor173() {
        return paletteColor173;
    }

    /**
     * No other field shares field 114's argument.
     */
    public static final long getPaletteColor114() {
        return paletteColor114;
    }

    /**
     * Field 223's argument occurs nowhere else.
     */
    public static final long getPaletteColor223() {
        return paletteColor223;
    }

    /**
     * Field 26 is the only field with its argument.
     */
    public static final long getPaletteColor26() {
        return paletteColor26;
    }

    public static final long getPaletteColor189() {
        return paletteColor189;
    }

    public static final long getPaletteColor45() {
        return paletteColor45;
    }

    /**
     * Field 139's argument is used only here.
     */
    public static final long getPaletteColor139() {
        return paletteColor139;
    }

    /**
     * Field 184's argument appears once in the class.
     */
    public static final long getPaletteColor184() {
        return paletteColor184;
    }

    /**
     * Same long as getPaletteColor218.
     */
    public static final long getPaletteColor253() {
        return paletteColor253;
    }

    /**
     * Returns the same long as getPaletteColor61 and getPaletteColor208.
     */
    public static final long getPaletteColor96() {
        return paletteColor96;
    }

    /**
     * Field 154's argument occurs in no other field.
     */
    public static final long getPaletteColor154() {
        return paletteColor154;
    }

    /**
     * Field 128 holds an argument no other field uses.
     */
    public static final long getPaletteColor128() {
        return paletteColor128;
    }

    /**
     * Field 209's argument is found nowhere else.
     */
    public static final long getPaletteColor209() {
        return paletteColor209;
    }

    /**
     * Field 149 is the only field with its argument.
     */
    public static final long getPaletteColor149() {
        return paletteColor149;
    }

    /**
     * Field 277's argument is used only once.
     */
    public static final long getPaletteColor277() {
        return paletteColor277;
    }

    /**
     * Same long as getPaletteColor96 and getPaletteColor208.
     */
    public static final long getPaletteColor61() {
        return paletteColor61;
    }

    public static final long getPaletteColor14() {
        return paletteColor14;
    }

    /**
     * Returns the same long as getPaletteColor176 and getPaletteColor180.
     */
    public static final long getPaletteColor198() {
        return paletteColor198;
    }

    /**
     * Field 174's argument appears in no other field.
     */
    public static final long getPaletteColor174() {
        return paletteColor174;
    }

    /**
     * No other field uses field 9's argument.
     */
    public static final long getPaletteColor9() {
        return paletteColor9;
    }

    /**
     * Field 265's argument occurs only here.
     */
    public static final long getPaletteColor265() {
        return paletteColor265;
    }

    /**
     * Same long as getPaletteColor125 and getPaletteColor131.
     */
    public static final long getPaletteColor123() {
        return paletteColor123;
    }

    public static final long getPaletteColor84() {
        return paletteColor84;
    }

    /**
     * Field 163's argument is used nowhere else.
     */
    public static final long getPaletteColor163() {
        return paletteColor163;
    }

    /**
     * Field 34 is the only field with its argument.
     */
    public static final long getPaletteColor34() {
        return paletteColor34;
    }

    /**
     * Field 79's argument appears once in the class.
     */
    public static final long getPaletteColor79() {
        return paletteColor79;
    }

    /**
     * Same long as getPaletteColor254.
     */
    public static final long getPaletteColor217() {
        return paletteColor217;
    }

    /**
     * Matches getPaletteColor103, because field 193 repeats that argument.
     */
    public static final long getPaletteColor193() {
        return paletteColor193;
    }

    public static final long getPaletteColor49() {
        return paletteColor49;
    }

    /**
     * Field 23's argument is found in no other field.
     */
    public static final long getPaletteColor23() {
        return paletteColor23;
    }

    /**
     * Field 104's argument occurs only once.
     */
    public static final long getPaletteColor104() {
        return paletteColor104;
    }

    /**
     * No other field shares field 44's argument.
     */
    public static final long getPaletteColor44() {
        return paletteColor44;
    }

    /**
     * Field 241's argument is used only here.
     */
    public static final long getPaletteColor241() {
        return paletteColor241;
    }

    /**
     * Matches getPaletteColor103, because field 158 repeats that argument.
     */
    public static final long getPaletteColor158() {
        return paletteColor158;
    }

    /**
     * Field 109's argument appears nowhere else.
     */
    public static final long getPaletteColor109() {
        return paletteColor109;
    }

    /**
     * Field 93 is the only field with its argument.
     */
    public static final long getPaletteColor93() {
        return paletteColor93;
    }

    /**
     * Field 69's argument occurs in no other field.
     */
    public static final long getPaletteColor69() {
        return paletteColor69;
    }

    /**
     * Field 229's argument is used by no other field.
     */
    public static final long getPaletteColor229() {
        return paletteColor229;
    }

    /**
     * Same long as getPaletteColor20.
     */
    public static final long getPaletteColor18() {
        return paletteColor18;
    }

    /**
     * Same long as getPaletteColor183.
     */
    public static final long getPaletteColor179() {
        return paletteColor179;
    }

    /**
     * Field 58's argument appears once in the class.
     */
    public static final long getPaletteColor58() {
        return paletteColor58;
    }

    /**
     * Field 140's argument is found nowhere else.
     */
    public static final long getPaletteColor140() {
        return paletteColor140;
    }

    /**
     * Field 251 is the only field with its argument.
     */
    public static final long getPaletteColor251() {
        return paletteColor251;
    }

    /**
     * Same long as getPaletteColor53.
     */
    public static final long getPaletteColor88() {
        return paletteColor88;
    }

    /**
     * Same long as getPaletteColor25, because field 144 repeats that argument.
     */
    public static final long getPaletteColor144() {
        return paletteColor144;
    }

    /**
     * Same long as getPaletteColor126.
     */
    public static final long getPaletteColor129() {
        return paletteColor129;
    }

    /**
     * Field 210's argument occurs in no other field.
     */
    public static final long getPaletteColor210() {
        return paletteColor210;
    }

    /**
     * No other field uses field 275's argument.
     */
    public static final long getPaletteColor275() {
        return paletteColor275;
    }

    /**
     * Same long as getPaletteColor88.
     */
    public static final long getPaletteColor53() {
        return paletteColor53;
    }

    /**
     * Field 4's argument is used only here.
     */
    public static final long getPaletteColor4() {
        return paletteColor4;
    }

    /**
     * Field 199's argument appears nowhere else.
     */
    public static final long getPaletteColor199() {
        return paletteColor199;
    }

    /**
     * Field 175 is the only field with its argument.
     */
    public static final long getPaletteColor175() {
        return paletteColor175;
    }
}
