package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdserver.clipboard.RemoteFileAddress

/** A drag and drop in the project view that the backend carries out. */
sealed class AbstractRdProjectViewDndAction(val dndActionType: RdDndActionType, val orderType: RdDndOrderType)

/** Project view items [selectedItemsIds] dropped on the item [targetId]. */
class DndItemsInsideSelf(
  val selectedItemsIds: List<Long>,
  val targetId: Long,
  dndActionType: RdDndActionType,
  orderType: RdDndOrderType,
) : AbstractRdProjectViewDndAction(dndActionType, orderType)

/** Files of the frontend's machine dropped on the item [targetId]. */
class DndFileFromClientFsToBackend(
  val files: List<RemoteFileAddress>,
  val targetId: Long,
  dndActionType: RdDndActionType,
  orderType: RdDndOrderType,
) : AbstractRdProjectViewDndAction(dndActionType, orderType)

/** Project view items [selectedItemsIds] dropped outside the IDE, onto the frontend's machine. */
class DndFileFromBackendToClientFs(
  val selectedItemsIds: List<Long>,
  dndActionType: RdDndActionType,
  orderType: RdDndOrderType,
) : AbstractRdProjectViewDndAction(dndActionType, orderType)
