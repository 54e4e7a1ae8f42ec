// Stand-in for Yasha (JitPack ssseasonnn Yasha, not served): an item a Yasha list shows.
package zlc.season.yasha

import zlc.season.sange.Differ

interface YashaItem : Differ
